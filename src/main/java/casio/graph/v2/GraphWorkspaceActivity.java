package casio.graph.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import casio.help.model.HelpDocument;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.document.DocumentActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;

public class GraphWorkspaceActivity extends BaseActivity {
    private FileOutputStream outputStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_workspace);
        setupToolbar();
        // Uses the same extra key as GraphActivity. A missing or empty name closes the activity
        // immediately.
        String fileName = getIntent().getStringExtra("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE");
        if (fileName != null && !fileName.isEmpty()) {
            // The title shows only the resolved file's name, not the full path.
            File file = GraphWorkspaceFragment.getDocumentFile(this, fileName);
            setTitle(file.getName());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, GraphWorkspaceFragment.newInstance(fileName))
                    .commitAllowingStateLoss();
            enableBackButton();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The help item is added in code. Its id is handled in onOptionsItemSelected.
        MenuItem helpItem = menu.add(Menu.NONE, R.id.action_help, Menu.NONE, R.string.help);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_help) {
            // Logs the help-open event, then opens the graph help document with request code 0.
            FirebaseAnalytics.getInstance(this).logEvent("graph_open_help", new Bundle());
            Intent intent = new Intent(this, DocumentActivity.class);
            intent.putExtra("com.calculator.tool.fx350ex.document.ytivitcAtnemucoD_yCgLZdjZSPMGImYSZPLyMVeCdLiELu.EXTRA_DOCUMENT",
                    new HelpDocument("help/Graph.xml", "Graph", null));
            startActivityForResult(intent, 0);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
