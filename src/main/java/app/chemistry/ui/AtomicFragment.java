/*
 * Lists the elements read from chemistry/data.json in the app's files directory. The view is a
 * RecyclerView built in code. onViewCreated starts an AsyncTask that loads and filters the
 * elements off the main thread, then hands them to the adapter. Each row opens
 * AtomicDetailFragment in the R.id.content container with a back-stack entry.
 */
package app.chemistry.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chemistry.data.AtomicElement;
import app.chemistry.data.EquationLoader;
import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The element list of chemistry/data.json ("atomic"): number, symbol, name and mass of each
 * element with all its names. A tap opens the element's page, {@link AtomicDetailFragment}.
 */
public class AtomicFragment extends Fragment {
    private static final String TAG = "AtomicFragment";

    /**
     * Created with the fragment and set on each new RecyclerView. Each new view also runs the load
     * again.
     */
    private final AtomicAdapter adapter = new AtomicAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The path is resolved on the main thread, because getContext can be null by the time the
        // background work runs.
        final File file = new File(getContext().getFilesDir(), "chemistry/data.json");
        new AsyncTask<Void, Void, List<AtomicElement>>() {
            @Override
            protected List<AtomicElement> doInBackground(Void... voids) {
                List<AtomicElement> elements = new ArrayList<>();
                try {
                    // Incomplete elements are dropped. Any failure while loading is logged and
                    // leaves the list with whatever was added before it, possibly nothing.
                    for (AtomicElement element : EquationLoader.loadAtomics(file)) {
                        if (element.isComplete()) elements.add(element);
                    }
                } catch (Exception e) {
                    DebugLog.error(TAG, "cannot read " + file, e);
                }
                return elements;
            }

            @Override
            protected void onPostExecute(List<AtomicElement> elements) {
                // Runs on the main thread, so the adapter is only changed there.
                adapter.setElements(elements);
            }
        }.execute();
    }

    private void openElement(AtomicElement element) {
        // replace with addToBackStack lets Back return to this list.
        getFragmentManager().beginTransaction()
                .replace(R.id.content, AtomicDetailFragment.newInstance(element))
                .addToBackStack(null)
                .commit();
    }

    private class AtomicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AtomicElement> elements = new ArrayList<>();

        void setElements(List<AtomicElement> elements) {
            // The given list is held, not copied, and notifyDataSetChanged redraws every row.
            this.elements = elements;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AtomicElement element = elements.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(
                    element.getId() + "  " + element.getFormula() + "  " + element.getEnName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(element.getMass());
            // A new listener on each bind captures this row's element, so a recycled view always
            // opens the element it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openElement(element);
                }
            });
        }

        @Override
        public int getItemCount() {
            return elements.size();
        }
    }
}
