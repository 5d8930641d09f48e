/*
 * Shows each entry of a HistoryList as a row in a RecyclerView. Each row displays the entry's
 * input text and then either its error text or its result rendered by MathView2. Rows are inflated
 * from list_item_history, and their child views are looked up once in HistoryViewHolder. Clicks on
 * the input text go to the listener given to setClickListener. The remove button deletes the entry
 * from the shared list and animates its removal, while setItems swaps in a new list and redraws
 * every row.
 */
package app.history3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.history3.model.HistoryList;
import app.theme.ThemeHelper;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.MathView2;

import java.io.ByteArrayInputStream;
import java.io.LineNumberReader;
import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

// RecyclerView adapter for the history list

class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public Boolean flag;

    /**
     * The caller's list itself, not a copy: removals from the remove button change this same
     * object, and getItemCount reads its current size.
     */
    private HistoryList items;

    private LayoutInflater layoutInflater;

    // Listener for clicks on an entry's input text
    private View.OnClickListener clickListener;

    HistoryAdapter(Context context, HistoryList items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.list_item_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setItems(HistoryList items) {
        this.items = items;
        // Full refresh, because the new list may differ in size and content at every position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, int position) {
        // getError must not return null, since isEmpty is called on it; a non-empty error string
        // selects the error branch.
        final KeyLabel label = items.get(position);
        holder.inputText.setText(label.getInput());
        if (!label.getError().isEmpty()) {
            // Both views get their visibility set on every bind, because recycled holders may
            // still carry the previous entry's layout.
            holder.resultView.setVisibility(View.GONE);
            holder.errorText.setVisibility(View.VISIBLE);
            holder.errorText.setText(label.getError());
        } else {
            holder.errorText.setVisibility(View.GONE);
            holder.resultView.setVisibility(View.VISIBLE);
            String display = label.getResult();

            // The result is wrapped as a TeX display string, so a result of x^2 is passed on as
            // $$x^2$$.
            holder.resultView.setText("$$" + display + "$$");
            // The theme is read again from the view's context on every bind.
            holder.resultView.setLightTheme(ThemeHelper.isLightTheme(holder.resultView.getContext()));

            // Keep the vertical scrollbar visible instead of fading it out
            holder.resultView.setScrollbarFadingEnabled(false);
            holder.resultView.setVerticalScrollBarEnabled(true);
        }
        // A new listener is made per bind and reads clickListener only at click time, so a
        // listener set later still applies and a null one makes the click do nothing.
        holder.inputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) clickListener.onClick(view);
            }
        });

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bind, so earlier
                // removals that shifted rows are accounted for. It is negative once the holder is
                // no longer bound.
                int pos = holder.getAdapterPosition();
                // Skip positions outside the list
                if (pos < 0 || pos >= items.size()) return;

                // The entry leaves the list before notifyItemRemoved(pos) is called with the same index.
                items.remove(pos);
                notifyItemRemoved(pos);
            }
        });
    }

    /**
     * Caches one row's four child views, so binding does not search the layout again.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView inputText;
        TextView errorText;
        MathView2 resultView;
        View removeButton;

        public ShortBuffer getShortBuffer() {
            return null;
        }

        protected IncompatibleClassChangeError incompatibleError;

        public Void voidValue;

        public ReadOnlyBufferException readOnlyError;

        protected BufferOverflowException createOverflowError() {
            return null;
        }

        private ByteArrayInputStream createStream() {
            return null;
        }

        public ClassLoader classLoader;

        /**
         * The ids must exist in the inflated layout with matching view types, or the casts here
         * fail.
         */
        HistoryViewHolder(View itemView) {
            super(itemView);
            inputText = (TextView) itemView.findViewById(R.id.txt_input);
            resultView = (MathView2) itemView.findViewById(R.id.txt_result);
            errorText = (TextView) itemView.findViewById(R.id.txt_error);
            removeButton = itemView.findViewById(R.id.btn_remove);
        }
    }

    public Number getNumber() {
        return null;
    }

    public NoClassDefFoundError createClassError() {
        return null;
    }

    protected InternalError createInternalError() {
        return null;
    }

    private LineNumberReader createReader() {
        return null;
    }
}
