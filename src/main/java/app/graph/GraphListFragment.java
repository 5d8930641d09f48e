/*
 * Lists the functions of one graph document in a RecyclerView and lets the user add new ones.
 * onViewCreated sets up the list and settings; loadDocumentList then reads the file named in the
 * arguments, passes the list through ListLimiter and hands it to a GraphListAdapter. onDestroyView
 * writes the adapter's items back with GraphDocumentWriter. resolveGraphFile is the shared rule
 * for turning a stored name into a file, used here and by GraphFragment. Adding is capped for
 * users who have not purchased, and the loadFailed flag ties loading to saving so that a document
 * that could not be read is not replaced by an empty list.
 */
package app.graph;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config2.AppSettings;
import app.config2.Settings;
import app.graph.adapter.GraphListAdapter;
import app.graph.function.CartesianGraph;
import app.graph.function.GraphFunction;
import app.graph.function.ImplicitGraph;
import app.graph.function.ParametricGraph;
import app.graph.function.PointGraph;
import app.graph.function.PolarGraph;
import app.graph.xml.XmlUtils;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.graph.OpenGraphActivity;
import com.soltavik.common.purchase.AdGate;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.NotActiveException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class GraphListFragment extends Fragment {
    /**
     * Argument and intent-extra key for the document name, shared with GraphFragment and with the
     * editor's result.
     */
    public static final String INTENT_KEY_OPEN_DOCUMENT =
            "casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE";
    public static final String DEFAULT_GRAPH1 = "Graph1.xml";
    public static final String DEFAULT_GRAPH2 = "Graph2.xml";
    public static final String DEFAULT_GRAPH3 = "Graph3.xml";
    public static final String REGRESSION_FILE = "Regression.xml";
    public static final String SOLVE_FILE = "Solve.xml";
    /**
     * The fixed document names that deleteAllGraphs removes.
     */
    public static final String[] DEFAULT_FILES = {
            DEFAULT_GRAPH1, DEFAULT_GRAPH2, DEFAULT_GRAPH3, REGRESSION_FILE, SOLVE_FILE
    };
    public NotActiveException lastError;
    private GraphListAdapter adapter;
    private RecyclerView recyclerView;
    private Settings settings;
    private boolean loadFailed;

    /**
     * Needs recyclerView set by onViewCreated and a document name in the arguments.
     */
    private void loadDocumentList() {
        File file = resolveGraphFile(
                getContext(), getArguments().getString(INTENT_KEY_OPEN_DOCUMENT));
        GraphReader fr = new GraphReader();
        List<GraphFunction> functions = new ArrayList<>();

        try {
            // loadFailed first takes whether the file exists and is cleared only after a
            // successful read. A missing file therefore gives false, so a new document may be
            // saved even when empty, while an existing file that throws on reading leaves it true.
            loadFailed = file.exists();
            fr.readFile(functions, file);
            loadFailed = false;
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            // Only these three exception types are caught; any other error from readFile
            // propagates out of onViewCreated.
            e.printStackTrace();
        }
        // getAll returns the same list object that was read, possibly shortened to its first item,
        // and the adapter is built on it.
        adapter =
                new GraphListAdapter(new ListLimiter<>(getPackageNameOfActivity(), functions)
                        .getAll());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes each default document that exists at its resolved location; the result of delete is
     * ignored and documents with other names are left alone.
     */
    public static void deleteAllGraphs(Context context) {
        {
            for (String file : DEFAULT_FILES) {
                File f = resolveGraphFile(context, file);
                if (f.exists()) {
                    f.delete();
                }
            }
        }
    }

    public static GraphListFragment newInstance(String filename) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_OPEN_DOCUMENT, filename);
        GraphListFragment fragment = new GraphListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A name that exists as given, either relative to the working directory or as an absolute
     * path, is used directly. Otherwise it maps into the graph folder of the app's files
     * directory, so Graph1.xml becomes filesDir/graph/Graph1.xml. A null name makes new File
     * throw.
     */
    public static File resolveGraphFile(Context context, String file) {
        File datFile = new File(file);
        if (datFile.exists()) return datFile;
        return new File(context.getFilesDir(), "graph/" + file);
    }

    /**
     * The adapter's current items, including any reduced by ListLimiter, replace the file's
     * contents; an existing file that failed to load is kept while the list is empty. Write errors
     * are only logged.
     */
    private void saveDocument() {
        if (adapter == null) return;
        File save = resolveGraphFile(
                getContext(), getArguments().getString(INTENT_KEY_OPEN_DOCUMENT));
        GraphDocumentWriter fw = new GraphDocumentWriter();
        // Items come from the adapter currently attached to recyclerView, which loadDocumentList
        // set.
        GraphListAdapter adapter = (GraphListAdapter) recyclerView.getAdapter();
        List<GraphFunction> functions = adapter.getItems();
        if (loadFailed && functions.isEmpty()) return;
        try {
            fw.writeFile(functions, save);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getPackageNameOfActivity() {
        return getContext().getPackageName();
    }

    private void showAddDialog() {
        // Nothing can be added before loadDocumentList has created the adapter.
        if (adapter == null) return;
        int count = adapter.getItems().size();
        // Users who have not purchased may add only while fewer than two items exist. With one
        // item the dialog opens; with two or more, requiresUpgrade shows the upgrade screen and no
        // dialog appears. Purchased users have no cap.
        int limit = 2;
        if (count >= limit && requiresUpgrade()) return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Choice order matters: the which index, 0 to 4, selects from this array in the switch
        // below.
        builder.setSingleChoiceItems(
                new String[]{
                        "Cartesian f(x)",
                        "Polar r(t)",
                        "Parametric x(t);y(t)",
                        "Implicit f(x,y)",
                        "Point (x;y)",
                },
                -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes on the first choice, so it works as a one-tap picker;
                        // the adapter check repeats the guard in showAddDialog.
                        dialog.cancel();
                        if (adapter == null) return;

                        switch (which) {
                            case 0: {
                                Bundle params = new Bundle();
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent("graph_add_new_CartesianFunction", params);
                                // Each new graph is built from the settings' values combined with
                                // the current items by XmlUtils.attachSettings, then appended to
                                // the adapter, whose items saveDocument later writes.
                                adapter.addItem(
                                        new CartesianGraph(
                                                XmlUtils.attachSettings(
                                                        settings.getValues(), adapter.getItems())));
                                break;
                            }
                            case 1: {
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent(
                                                "graph_add_new_PolarFunction", new Bundle());
                                adapter.addItem(
                                        new PolarGraph(
                                                XmlUtils.attachSettings(
                                                        settings.getValues(), adapter.getItems())));
                                break;
                            }
                            case 2: {
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent(
                                                "graph_add_new_ParametricFunction",
                                                new Bundle());
                                adapter.addItem(
                                        new ParametricGraph(
                                                XmlUtils.attachSettings(
                                                        settings.getValues(), adapter.getItems())));
                                break;
                            }
                            case 3: {
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent(
                                                "graph_add_new_ImplicitFunction", new Bundle());
                                adapter.addItem(
                                        new ImplicitGraph(
                                                XmlUtils.attachSettings(
                                                        settings.getValues(), adapter.getItems())));
                                break;
                            }
                            case 4: {
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent("graph_add_new_GraphPoint", new Bundle());
                                adapter.addItem(
                                        new PointGraph(
                                                XmlUtils.attachSettings(
                                                        settings.getValues(), adapter.getItems())));
                                break;
                            }
                        }
                    }
                });

        builder.setNegativeButton(
                R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns false for purchased users. Otherwise it shows the upgrade screen as a side effect; a
     * host that is neither null nor an OpenGraphActivity makes the cast throw ClassCastException.
     */
    private boolean requiresUpgrade() {
        if (AdGate.isPurchased(getContext())) return false;
        OpenGraphActivity activity = ((OpenGraphActivity) getActivity());
        if (activity != null) {
            activity.showUpgrade();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Saving runs before the view is torn down, while recyclerView and its adapter can still
        // be reached.
        saveDocument();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.huhccv_iyzosczvmuubsxwqvyngyxibdfthulmcxrnrjnffkarkmg, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recyclerView must be set before loadDocumentList, which attaches the adapter to it.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // settings is used only by the add dialog to seed new graphs.
        settings = new AppSettings(getContext());
        view.findViewById(R.id.btn_add)
                .setOnClickListener(
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showAddDialog();
                            }
                        });

        loadDocumentList();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
