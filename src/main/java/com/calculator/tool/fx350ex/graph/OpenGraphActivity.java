/*
 * Shows the graph file list for the document named in the launching intent, and finishes at once
 * when no name is given. Opening a file sets the title to its name and writes that name back into
 * the intent. That intent is returned as the RESULT_OK result, so the caller learns the chosen
 * document. The options menu lists each default file by title, plus a help item that opens the
 * graph help document.
 */
package com.calculator.tool.fx350ex.graph;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.feed.FeedItem;
import app.graph.GraphListFragment;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.document.DocumentActivity;
import com.calculator.tool.fx350ex.premium.PremiumActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public class OpenGraphActivity extends BaseActivity {


    private void openGraphFile(String filePath) {
        // Only the file name goes into the title and the result; the fragment gets the path as
        // passed in.
        File file = GraphListFragment.resolveGraphFile(this, filePath);

        setTitle(file.getName());
        getIntent().putExtra("casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE", file.getName());
        setResult(RESULT_OK, getIntent());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, GraphListFragment.newInstance(filePath))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iloqbhdhntruprgwlmzdsju_unzgy_g_ckpufen_njpunpwaj_alw);
        setupToolbar();

        String documentFile = getIntent().getStringExtra("casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE");

        if (documentFile != null && !documentFile.isEmpty()) {
            openGraphFile(documentFile);
            onContentLoaded();
        } else {
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (String name : GraphListFragment.DEFAULT_FILES) {
            // These items have no id, so onOptionsItemSelected matches them by title.
            menu.add(name);
        }
        menu.add(0, R.id.action_help, 0, R.string.help).setIcon(R.drawable.ic_help_white_24dp);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_help) {
            // Logs an analytics event with an empty bundle, then opens the help document in
            // DocumentActivity.
            FirebaseAnalytics.getInstance(this).logEvent("graph_open_document", new Bundle());

            Intent helpIntent = new Intent(this, DocumentActivity.class);
            FeedItem helpItem = new FeedItem("help/Graph.xml", "Graph", null);
            helpIntent.putExtra("com.calculator.tool.fx350ex.document.ytivitcAtnemucoD_yCgLZdjZSPMGImYSZPLyMVeCdLiELu.EXTRA_DOCUMENT", helpItem);
            startActivityForResult(helpIntent, 0);
            return true;
        } else {
            CharSequence title = item.getTitle();
            if (title != null) {
                for (String file : GraphListFragment.DEFAULT_FILES) {
                    if (file.equals(title.toString())) {
                        openGraphFile(file);
                        break;
                    }
                }
            }
        }

        // This is also reached after a default file is opened, so the method returns the
        // superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asked by the function list when a free user reaches its limit: opens the premium screen.
     */
    public void showUpgrade() {
        startActivity(new Intent(this, PremiumActivity.class));
    }
}
