/*
 * Shows one saved graph document in a GraphView and drives it from the options menu. On view
 * creation it loads settings into the view, then reads the file named in the fragment arguments
 * through GraphReader and adds each function to the view. loadDocument rewrites that argument to
 * the bare file name, so the editor launched from the menu reopens the same document. The editor
 * and settings screens are started for a result; onActivityResult either clears and reloads the
 * document or just reapplies settings. Menu items cached in onPrepareOptionsMenu keep their check
 * marks in step with the view's trace, tangent and integral modes.
 */
package app.graph;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.config2.AppSettings;
import app.config2.Settings;
import app.export.BitmapSaver;
import app.converter.MenuHelper;
import app.feed.FeedItem;
import app.graph.function.GraphFunction;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.document.DocumentActivity;
import com.calculator.tool.fx350ex.graph.GraphView;
import com.calculator.tool.fx350ex.graph.OpenGraphActivity;
import com.calculator.tool.fx350ex.settings.SettingsActivity;
import com.soltavik.common.share.ImageSharer;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;

public class GraphFragment extends Fragment {
    /**
     * Request codes that let onActivityResult tell the editor and settings results apart; the help
     * screen is started with 0, which matches neither, so its result is ignored.
     */
    private static final int REQUEST_EDIT = 165;
    private static final int REQUEST_SETTINGS = 979;
    private GraphView graphView;
    private Settings settings;
    /**
     * These items are captured in onPrepareOptionsMenu and stay null until the menu is first
     * prepared, which is why the toggles check for null before using them.
     */
    private MenuItem traceItem;
    private MenuItem tangentItem;
    private MenuItem rootsItem;
    private MenuItem intersectionsItem;

    private void openEditor() {
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(getContext()).logEvent("open_graph_workspace", params);

        // The editor receives the current document name from the arguments, which loadDocument
        // keeps set to the bare file name of the last loaded file.
        Intent intent = new Intent(getContext(), OpenGraphActivity.class);
        intent.putExtra(GraphListFragment.INTENT_KEY_OPEN_DOCUMENT,
                getArguments().getString(GraphListFragment.INTENT_KEY_OPEN_DOCUMENT));
        startActivityForResult(intent, REQUEST_EDIT);
    }

    /**
     * Factory that stores the file name under INTENT_KEY_OPEN_DOCUMENT, the key that onViewCreated
     * and openEditor read back.
     */
    public static GraphFragment newInstance(String filename) {
        Bundle args = new Bundle();
        args.putString(GraphListFragment.INTENT_KEY_OPEN_DOCUMENT, filename);
        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openSettings() {
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this.getContext())
                .logEvent("graph_click_open_settings", params);

        Intent intent = new Intent(getContext(), SettingsActivity.class);
        // Passes a page number to the settings screen under "extra_page"; the result comes back
        // with REQUEST_SETTINGS.
        intent.putExtra("extra_page", 7);
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    /**
     * Resolves the name to a file and, when the host is an AppCompatActivity with an action bar,
     * shows that file's name as the title. It adds the read functions to graphView without
     * clearing it first, so callers must clear the view when replacing a document.
     */
    private void loadDocument(String file) {
        String packageName = getContext().getPackageName();
        File graphFile = GraphListFragment.resolveGraphFile(getContext(), file);
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(graphFile.getName());
            }
        }
        // Only the file name is stored, so a full path that resolved directly is looked up again
        // by name alone next time, first as given and then under the graph folder; for example, a
        // path ending in Graph2.xml becomes Graph2.xml.
        getArguments()
                .putString(
                        GraphListFragment.INTENT_KEY_OPEN_DOCUMENT,
                        graphFile.getName());
        try {
            GraphReader GraphReader = new GraphReader();
            ArrayList<GraphFunction> functions = new ArrayList<>();
            GraphReader.readFile(functions, graphFile);
            // The read list and the package name go to ListValidator before any function reaches
            // the view, so only what remains in the list afterwards is drawn.
            new ListValidator(packageName, functions).clearItemsIfValid();
            for (GraphFunction function : functions) {
                graphView.addGraphObject(function);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openHelp() {
        //show log event
        {
            Bundle params = new Bundle();
            FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_document", params);
        }
        Intent intent = new Intent(getContext(), DocumentActivity.class);
        // Help opens the bundled Graph document in DocumentActivity, passed as a FeedItem extra.
        FeedItem item = new FeedItem("help/Graph.xml", "Graph", null);
        intent.putExtra("com.calculator.tool.fx350ex.document.ytivitcAtnemucoD_yCgLZdjZSPMGImYSZPLyMVeCdLiELu.EXTRA_DOCUMENT", item);
        startActivityForResult(intent, 0);
    }

    private void exportImage() {
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("graph_click_export_to_image", params);
        // Export renders the view to a bitmap and writes it to graph.png in the cache directory,
        // overwriting any earlier export. The bitmap is freed whether or not saving succeeded, and
        // only a successful save is shared.
        Bitmap bitmap = graphView.getBitmap();
        File outFile = new File(getContext().getCacheDir(), "graph.png");
        boolean saved = new BitmapSaver().save(outFile, bitmap);
        bitmap.recycle();
        if (saved) {
            ImageSharer.share(getContext(), outFile);
        }
    }

    private void toggleTangent() {
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("graph_click_toggle_tangent_mode", params);
        // setTangentMode reports the mode actually reached. Going from off to on shows the tap
        // hint; an attempt to switch on that fails (old false, new false) shows the no-function
        // message; going from on to off (old true, new false) shows nothing.
        boolean oldState = graphView.isTangentMode();
        boolean newState = graphView.setTangentMode(!oldState);
        if (newState) {
            Toast.makeText(getContext(), getString(R.string.tap_function), Toast.LENGTH_LONG).show();
        } else if (!oldState) {
            Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found), Toast.LENGTH_LONG)
                    .show();
        }
        // The check mark follows the returned state rather than the request, so a switch-on that
        // fails leaves it unchecked even though onOptionsItemSelected flipped it first.
        if (this.tangentItem != null) {
            this.tangentItem.setChecked(newState);
        }
    }

    private void toggleTrace() {
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("graph_click_toggle_trace_mode", params);
        // Trace uses the view's normal mode, with the same old/new state rules as toggleTangent.
        boolean oldState = graphView.isNormalMode();
        boolean newState = graphView.setNormalMode(!oldState);
        if (newState) {
            Toast.makeText(getContext(), getString(R.string.tap_function), Toast.LENGTH_LONG).show();
        } else if (!oldState) {
            Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found), Toast.LENGTH_LONG)
                    .show();
        }
        if (this.traceItem != null) {
            this.traceItem.setChecked(newState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_graph, container, false);
        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the editor, the graph is emptied and settings are reapplied before
        // reloading, because loadDocument only adds functions. A missing result or a missing name
        // falls back to DEFAULT_GRAPH1.
        if (requestCode == REQUEST_EDIT) {
            graphView.clearGraph();
            graphView.applySettings(settings);
            String file = GraphListFragment.DEFAULT_GRAPH1;
            if (data != null) {
                file = data.getStringExtra(GraphListFragment.INTENT_KEY_OPEN_DOCUMENT);
                if (file == null) {
                    file = GraphListFragment.DEFAULT_GRAPH1;
                }
            }
            loadDocument(file);
        } else if (requestCode == REQUEST_SETTINGS) {
            // When the settings screen returns, only the Settings object loaded in onViewCreated
            // is reapplied; the document is not reloaded.
            graphView.applySettings(settings);
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs each time the menu is prepared, refreshing the cached items and setting the roots
        // and intersections check marks from hasOpenIntegral and hasDefiniteIntegral.
        this.tangentItem = menu.findItem(R.id.action_tangent);
        this.traceItem = menu.findItem(R.id.action_trace);
        this.rootsItem = menu.findItem(R.id.action_show_roots);
        this.rootsItem.setChecked(graphView.hasOpenIntegral());
        this.intersectionsItem = menu.findItem(R.id.action_show_intersections);
        this.intersectionsItem.setChecked(graphView.hasDefiniteIntegral());

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_graph, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Tinting runs after inflation so it reaches the items of menu_graph.
        MenuHelper.tintMenu(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // graphView and settings must be set before loadDocument, which adds functions to the view
        // and so needs it in place.
        graphView = (GraphView) view.findViewById(R.id.graph_view);
        settings = AppSettings.load(getContext());
        graphView.applySettings(settings);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String name = bundle.getString(GraphListFragment.INTENT_KEY_OPEN_DOCUMENT);
            loadDocument(name);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Checkable items are flipped first, so the mode setters below receive the state the user
        // just asked for; for example, an unchecked roots item passes true to setIntegralMode.
        if (item.isCheckable()) {
            item.setChecked(!item.isChecked());
        }

        switch (item.getItemId()) {
            case R.id.action_edit:
                openEditor();
                return true;
            case R.id.action_setting:
                openSettings();
                return true;
            case R.id.action_help:
                openHelp();
                return true;
            case R.id.action_reset_window:
                graphView.resetWindow();
                return true;
            case R.id.action_export_to_image:
                exportImage();
                return true;
            case R.id.action_tangent:
                toggleTangent();
                return true;
            case R.id.action_trace:
                toggleTrace();
                return true;
            case R.id.action_show_roots:
                // A false result means the mode could not be set, and a short no-function message
                // is shown; the check mark keeps its flipped value.
                if (!graphView.setIntegralMode(item.isChecked())) {
                    Toast.makeText(
                            getContext(), R.string.no_cartesian_function_found, Toast.LENGTH_SHORT)
                            .show();
                }
                return true;
            case R.id.action_show_intersections:
                if (!graphView.setDefiniteIntegral(item.isChecked())) {
                    Toast.makeText(
                            getContext(), R.string.no_cartesian_function_found, Toast.LENGTH_SHORT)
                            .show();
                }
                return true;
        }
        // Ids not handled here go to the superclass.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);// Add this to get its callback methods

    }
}
