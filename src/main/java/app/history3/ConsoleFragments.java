/*
 * Shows the runs of one named console. The name travels in the arguments bundle, so a fragment the
 * system recreates shows the same console. The view is a bare RecyclerView over the HistoryList
 * for that name. The list's listener refreshes the adapter and scrolls to the newest row.
 * onDestroyView detaches that listener.
 */
package app.history3;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.history3.model.HistoryList;

import com.calculator.tool.fx350ex.R;

/**
 * The console tab of the program editor: the runs of the named console, the newest at the bottom,
 * each with its input and its result or error, and a button that removes it.
 */
public class ConsoleFragments extends Fragment {
    private static final String ARG_NAME = "console_name";
    private HistoryList items;

    /**
     * The name is kept in the arguments rather than a field, so it survives recreation.
     */
    public static ConsoleFragments newInstance(String consoleName) {
        Bundle args = new Bundle();
        args.putString(ARG_NAME, consoleName);
        ConsoleFragments fragment = new ConsoleFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        items = HistoryList.forName(getArguments().getString(ARG_NAME));
        // An anonymous subclass of this package's HistoryAdapter changes only how rows are
        // created.
        final HistoryAdapter adapter = new HistoryAdapter(getContext(), items) {
            @Override
            public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row layout is shared with the history screen: only its console part shows
                HistoryViewHolder holder = super.onCreateViewHolder(parent, viewType);
                // The history group is hidden and the console group shown, so each row shows its
                // input with a result or error.
                holder.itemView.findViewById(R.id.group_history).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.group_console).setVisibility(View.VISIBLE);
                return holder;
            }
        };
        list.setAdapter(adapter);
        items.setListener(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                // After each change the list scrolls to the last, newest row.
                list.scrollToPosition(items.size() - 1);
            }
        });
        return list;
    }

    @Override
    public void onDestroyView() {
        // The list outlives this view, so its listener is removed to stop callbacks into a
        // destroyed adapter and RecyclerView.
        items.setListener(null);
        super.onDestroyView();
    }
}
