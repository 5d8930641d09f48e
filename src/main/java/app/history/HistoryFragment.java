/*
 * Merges the stored entries of every registered mode into one list and shows them in a
 * RecyclerView with dividers. onViewCreated reads each mode's JSON store and sorts the merged
 * list. It then builds the adapter and wires the host activity in as its listener. The options
 * menu's clear action goes through that adapter.
 */
package app.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.history2.HistoryAdapter;
import app.history2.HistoryEntry;
import app.history2.JsonHistoryStore;
import app.mode.CalcMode2;
import app.mode.ModeRegistry;

import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The stored calculations of every mode, oldest first. Picking a row hands its entry to the host
 * activity, which must be a {@link HistoryAdapter.HistoryListener}. Its menu clears every mode's
 * history.
 */
public class HistoryFragment extends Fragment {
    private HistoryAdapter adapter;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Without this the fragment's onCreateOptionsMenu is never called.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<HistoryEntry> entries = new ArrayList<>();
        for (CalcMode2 mode : ModeRegistry.getAllModes()) {
            // A new store is opened per mode and its whole list appended, so entries of different
            // modes start grouped by mode.
            entries.addAll(new JsonHistoryStore(getContext(), mode).getAll());
        }
        // Sorting by HistoryEntry's natural order interleaves the modes into one sequence.
        Collections.sort(entries);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new HistoryAdapter(getContext(), entries);
        // The cast throws a ClassCastException when the host activity does not implement the
        // listener.
        adapter.setListener((HistoryAdapter.HistoryListener) getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_history, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_all) {
            // Clearing goes through the adapter, which holds the list on screen.
            adapter.clearAll();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
