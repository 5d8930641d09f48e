/*
 * An Android fragment that lists equations in one of two modes. It either shows a fixed set named
 * by id in its arguments, or searches all equations using the reactant and product text fields.
 * onViewCreated sets up the list, progress bar and fields, then either hides the search bar or
 * registers the fragment as TextWatcher on both fields, and starts loadEquations. That background
 * thread reads chemistry/data.json through EquationLoader and stores the result in equations
 * wrapped in RateStatus. It then posts filterEquations to the handler's thread. In search mode
 * each text change cancels the running SearchTask and starts a new one, whose results are sorted
 * by equation length before reaching the adapter.
 */
package app.chemistry.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.chemistry.EquationSource;
import app.chemistry.SearchCallback;
import app.chemistry.SearchTask;
import app.chemistry.data.Equation;
import app.chemistry.data.EquationLoader;
import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class EquationsFragment extends Fragment implements TextWatcher {
    private static final String TAG = "ChemistryEquationsFragm";
    /**
     * The argument key under which newInstance stores the ids and onViewCreated reads them back.
     */
    private static final String KEY_EQUATION_IDS = "equation_ids";

    public String title;
    private EditText reactantsInput;
    private EditText productsInput;
    private EquationAdapter adapter;
    /**
     * Stays null until the loader thread has read the file. afterTextChanged treats null as "not
     * loaded yet" and returns early.
     */
    private EquationSource<Equation> equations;
    private ContentLoadingProgressBar progressBar;
    private SearchTask<Equation> searchTask;
    private View emptyView;

    /**
     * null selects search mode. A non-null list selects fixed-list mode and keeps its order for
     * display.
     */
    private ArrayList<String> equationIds;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * every post below runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * The ids go into the fragment's arguments, so Android recreates them along with the fragment.
     * Passing null leaves the key without a list, which gives search mode.
     */
    public static EquationsFragment newInstance(ArrayList<String> ids) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_EQUATION_IDS, ids);
        EquationsFragment fragment = new EquationsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The file is read off the main thread, and each view change is posted back through the
     * handler. If loading throws, the exception is only printed: equations stays null and the
     * progress bar stays visible.
     */
    private void loadEquations() {
        DebugLog.log(TAG, "initData() called");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EquationsFragment.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.show();
                        }
                    });

                    // getContext() is called on the worker thread. If the fragment is detached by
                    // then, it returns null and the failure ends in the catch below.
                    File file = new File(getContext().getFilesDir(), "chemistry/data.json");
                    final ArrayList<Equation> equationArrayList = EquationLoader.loadEquations(file);
                    // Assigned before filterEquations is posted, so the afterTextChanged call it
                    // makes already sees loaded data.
                    equations = new RateStatus<>(equationArrayList);

                    EquationsFragment.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            filterEquations(equationArrayList);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void filterEquations(final ArrayList<Equation> allEquations) {
        // The load can finish after the view is gone, so nothing is touched unless isAdded() is true and
        // getContext() is non-null.
        if (!isAdded() || getContext() == null) return;
        progressBar.hide();

        // The id-list mode fills the adapter here. Search mode runs the fields' current query
        // through afterTextChanged, so keystrokes made during the load count.
        if (equationIds == null) {
            afterTextChanged(null);
        } else {
            // This thread only posts one task back, so the map building and filtering below still
            // run on the handler's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    EquationsFragment.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.show();
                            final List<Equation> equations = new ArrayList<>();
                            // If two equations share an id, the later one in the list replaces the
                            // earlier one in the map.
                            HashMap<String, Equation> equationMap = new HashMap<>();
                            for (Equation equation : allEquations) {
                                equationMap.put(String.valueOf(equation.getId()), equation);
                            }

                            //keep only the requested equations, in the order of their ids
                            for (String id : equationIds) {
                                Equation equation = equationMap.get(id);
                                if (equation != null) {
                                    equations.add(equation);
                                }
                            }
                            // Posting again puts the hide and the list update in a later turn of
                            // the message loop than the show above.
                            EquationsFragment.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.hide();
                                    adapter.setEquations(equations);
                                }
                            });
                        }
                    });
                }
            }).start();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.jxfftaoiomjph_qlpswsittifpwmklzthoqqnyliri_jxxdfvgcbz, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new EquationAdapter(getContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
        // Starts hidden; loadEquations shows it while the file is read.
        progressBar.hide();

        reactantsInput = (EditText) view.findViewById(R.id.edit_reactants);
        productsInput = (EditText) view.findViewById(R.id.edit_products);
        emptyView = view.findViewById(R.id.empty_view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            equationIds = arguments.getStringArrayList(KEY_EQUATION_IDS);
        }
        // In fixed-list mode no text watchers are added, so afterTextChanged never runs and
        // filterEquations fills the adapter directly.
        if (equationIds != null) {
            view.findViewById(R.id.container_search).setVisibility(View.GONE);
        } else {
            reactantsInput.addTextChangedListener(this);
            productsInput.addTextChangedListener(this);
            reactantsInput.requestFocus();
        }
        //get equation
        loadEquations();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // editable is null when filterEquations calls this method after loading. The query is read
        // from both fields anyway, so the argument is only logged.
        DebugLog.log(TAG, (Object) ("afterTextChanged() called with: editable = [" + editable + "]"));
        // Before the load finishes there is nothing to search; the load reruns the query.
        if (equations == null) {
            return;
        }
        // Asks the previous search to stop before starting a new one, so only the latest text
        // drives the list.
        if (searchTask != null) {
            searchTask.cancel(true);
        }

        // Both fields are sent every time, whichever one changed, so a search always uses the
        // current reactants and products together.
        String[] queries = new String[]{
                reactantsInput.getText().toString(),
                productsInput.getText().toString()
        };

        searchTask = new SearchTask<Equation>(equations, queries, new SearchCallback<Equation>() {
            @Override
            public void onSearchStart() {
                progressBar.show();
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onSearchResult(List<Equation> results) {
                // The empty view is only shown here. When results are non-empty it stays hidden
                // because onSearchStart hid it.
                if (results.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                // Shortest equation text comes first. For example, "H2 + Cl2 = 2HCl" (15
                // characters) sorts before "Ca + 2HCl = CaCl2 +H2" (21). Collections.sort is
                // stable, so equal lengths keep SearchTask's order.
                Collections.sort(results, new Comparator<Equation>() {
                    @Override
                    public int compare(Equation a, Equation b) {
                        return Integer.valueOf(a.getEquation().length()).compareTo(b.getEquation().length());
                    }
                });
                adapter.setEquations(results);
                progressBar.hide();
            }
        });
        searchTask.execute();
    }

    @Override
    public void onDestroyView() {
        // Cancels the running search while the views still exist. The loader thread is not
        // stopped; filterEquations checks isAdded() for that case.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        super.onDestroyView();
    }
}
