/*
 * Binds graph functions to editable rows in a RecyclerView. The adapter keeps the caller's list,
 * so addItem and the delete buttons change that list directly and then notify the view. Each
 * ViewHolder listens to its own EditText and writes every edit into the function it is bound to.
 * onBindViewHolder unbinds the holder while it fills the fields, so a reused row does not write
 * its new text into another function.
 */
package app.graph.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.graph.function.GraphFunction;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.graph.PathView;

import java.util.List;

/**
 * The functions of a graph document as editable rows: the function's colour, its prompt, its
 * expression (edits go straight into the function) and a delete button. The adapter works on the
 * list it is given.
 */
public class GraphListAdapter extends RecyclerView.Adapter<GraphListAdapter.ViewHolder> {
    /**
     * The list is not copied: caller and adapter share it and see each other's changes.
     */
    private final List<GraphFunction> items;

    public GraphListAdapter(List<GraphFunction> items) {
        this.items = items;
    }

    public List<GraphFunction> getItems() {
        return items;
    }

    public void addItem(GraphFunction function) {
        items.add(function);
        // The new function is appended, so its position is the last index.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_graph_function, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GraphFunction function = items.get(position);
        // unbound while the text is set, so setText does not write into the previous function
        holder.function = null;
        // A new Paint per bind carries only the function's colour to the path preview.
        Paint paint = new Paint();
        paint.setColor(function.getColor());
        holder.pathView.setPathPaint(paint);
        holder.label.setText(function.getLabel());
        holder.expression.setText(function.getExpression());
        holder.function = function;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class, so it can reach items and the adapter's notify methods when a row is
     * deleted.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {
        final PathView pathView;
        final TextView label;
        final EditText expression;
        /**
         * The function this row edits; it is null while onBindViewHolder fills the fields.
         */
        GraphFunction function;

        ViewHolder(View itemView) {
            super(itemView);
            pathView = (PathView) itemView.findViewById(R.id.path_view);
            label = (TextView) itemView.findViewById(R.id.txt_label);
            expression = (EditText) itemView.findViewById(R.id.edit_expression);
            // The holder is its own listener, added once when the row view is created rather than
            // on every bind.
            expression.addTextChangedListener(this);
            itemView.findViewById(R.id.btn_delete).setOnClickListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits made while unbound are ignored, which includes the setText during binding.
            if (function != null) {
                function.setExpression(s.toString());
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives NO_POSITION while the row is being removed or the layout is
            // pending, and a click then does nothing.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }
}
