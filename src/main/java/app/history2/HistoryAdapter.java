/*
 * Shows saved history entries in a RecyclerView, one row per entry with its mode title, date,
 * input and result. Rows are inflated from list_item_history in onCreateViewHolder and filled in
 * bind. The edit button reports the entry to the registered listener, while the delete button
 * removes the entry from its mode's JSON store and from the list. The adapter works on the
 * caller's list object itself, so removals here change that list too.
 */
package app.history2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config2.AppSettings;
import app.mode.CalcMode2;
import app.mode.ModeRegistry;
import app.result.ExpressionResult2;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.ExpressionDisplay;

import java.io.FilterInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<HistoryEntry> entries;
    private final LayoutInflater inflater;
    private AppSettings preferences;
    private HistoryListener listener;

    /**
     * The list is kept by reference, not copied; row positions are indexes into it.
     */
    public HistoryAdapter(Context context, ArrayList<HistoryEntry> arrayList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.preferences = AppSettings.getInstance(this.context);
        this.entries = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    /**
     * Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
     */
    public HistoryHolder createHolder(ViewGroup viewGroup, int i) {
        return new HistoryHolder(this.inflater.inflate(R.layout.list_item_history, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bind((HistoryHolder) viewHolder, i);
    }

    public void setListener(HistoryListener historyListener) {
        this.listener = historyListener;
    }

    public void bind(HistoryHolder historyHolder, int i) {
        final HistoryEntry historyEntry = this.entries.get(i);
        // The date comes from the entry's millisecond time, formatted in the default locale's date
        // style, without the time of day.
        historyHolder.modeText.setText(historyEntry.getMode().getTitle(this.context));
        historyHolder.timeText.setText(SimpleDateFormat.getDateInstance().format(new Date(historyEntry.getTime().longValue())));
        try {
            historyHolder.inputView.setExpression(historyEntry.getInput());
            // The output is not shown raw: ExpressionResult2 rebuilds it into display terms
            // according to the current settings.
            historyHolder.outputView.setExpression(new ExpressionResult2(historyEntry.getOutput()).buildTerms(this.preferences));
        } catch (Exception e) {
            // an entry that cannot be shown keeps empty displays
        }
        // The click handlers capture this row's entry rather than its position, so they still act
        // on the right entry after earlier rows are removed.
        historyHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HistoryAdapter.this.listener != null) {
                    HistoryAdapter.this.listener.onEntrySelected(historyEntry);
                }
            }
        });
        historyHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs only while a listener is registered, although the listener itself
                // is not called.
                if (HistoryAdapter.this.listener != null) {
                    HistoryAdapter.this.deleteEntry(historyEntry);
                }
            }
        });
    }

    /**
     * Removes the file from the entry's own mode store, then the row. An entry missing from the
     * list is left on disk. The row is found by identity, since equals compares input and output
     * only and would match an earlier row with a different time.
     */
    public void deleteEntry(HistoryEntry historyEntry) {
        int indexOf = -1;
        for (int j = 0; j < this.entries.size(); j++) {
            if (this.entries.get(j) == historyEntry) {
                indexOf = j;
                break;
            }
        }
        if (indexOf >= 0) {
            CalcMode2 mode = historyEntry.getMode();
            // A JsonHistoryStore for the entry's own mode is opened, so only the h_<time>.json
            // file in that mode's folder is deleted.
            new JsonHistoryStore(this.context, mode).remove(historyEntry);
            this.entries.remove(indexOf);
            // Notifying the exact index lets the RecyclerView animate the single removal and shift
            // the later rows.
            notifyItemRemoved(indexOf);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public HistoryListener getListener() {
        return this.listener;
    }

    public void clearAll() {
        // Every registered mode's JSON store is emptied; the in-memory list is cleared and the
        // view refreshed inside the same loop.
        for (CalcMode2 calcMode2 : ModeRegistry.getAllModes()) {
            new JsonHistoryStore(this.context, calcMode2).clear();
            this.entries.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's views, looked up once by id, so that bind only sets their contents.
     */
    public static class HistoryHolder extends RecyclerView.ViewHolder {
        protected FilterInputStream inputStream;
        protected ObjectOutputStream outputStream;
        private String tag;
        private Runtime runtime;
        final ExpressionDisplay inputView;
        final ExpressionDisplay outputView;
        final View container;
        final TextView modeText;
        final TextView timeText;
        final View editButton;
        final View deleteButton;

        HistoryHolder(View view) {
            super(view);
            this.inputView = (ExpressionDisplay) view.findViewById(R.id.display_input);
            this.outputView = (ExpressionDisplay) view.findViewById(R.id.display_output);
            this.container = view.findViewById(R.id.container);
            this.modeText = (TextView) view.findViewById(R.id.txt_mode);
            this.timeText = (TextView) view.findViewById(R.id.txt_time);
            this.editButton = view.findViewById(R.id.btn_edit);
            this.deleteButton = view.findViewById(R.id.btn_delete);
        }
    }

    /**
     * Receives the entry whose edit button was pressed.
     */
    public interface HistoryListener {
        void onEntrySelected(HistoryEntry historyEntry);
    }
}
