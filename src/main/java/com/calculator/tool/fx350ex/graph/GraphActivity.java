/*
 * Opens the graph editor screen. It sets up the layout, toolbar, title and status bar, then moves
 * a legacy Default.xml graph file to Graph1.xml. It then picks which document to show and places a
 * GraphFragment for it in the content area. A document name passed in the intent wins and is saved
 * into the inherited settings; otherwise the last saved name is used, falling back to Graph1.xml.
 */
package com.calculator.tool.fx350ex.graph;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;

import app.graph.GraphFragment;
import app.graph.GraphListFragment;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.utils.StatusBarUtils;

import java.io.File;

public class GraphActivity extends BaseActivity {

    /**
     * An exception from resolving or renaming the file is only printed, so it does not stop
     * onCreate.
     */
    private void renameDefaultGraphFile() {
        try {
            File defaultFile = GraphListFragment.resolveGraphFile(this, "Default.xml");
            if (defaultFile.exists()) {
                File targetFile = new File(defaultFile.getParentFile(), "Graph1.xml");
                defaultFile.renameTo(targetFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_2);
        setupToolbar();

        // Premium users get the plain title; everyone else sees it with a " (Pro)" suffix.
        setTitle(AdGate.isPremiumUser(this) ? getString(R.string.graph) : getString(R.string.graph) + " (Pro)");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.tintStatusBar(this, ColorStateList.valueOf(settings.getTheme().getBackgroundColor()));
        }

        // Runs before the document name is resolved, so the default name Graph1.xml can find a
        // file that was still called Default.xml.
        renameDefaultGraphFile();

        String extra = getIntent().getStringExtra("casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE");
        if (extra != null && !extra.isEmpty()) {
            settings.put("casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE", (Object) extra);
        } else {
            extra = settings.getString("casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE", "Graph1.xml");
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, GraphFragment.newInstance(extra))
                .commit();
        onContentLoaded();
    }
}
