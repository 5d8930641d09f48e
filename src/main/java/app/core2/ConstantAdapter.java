/*
 * Shows a list of scientific constants in a RecyclerView. Each row is inflated once per view
 * holder and bound to a constant's symbol, name and description. A tap wraps that constant alone
 * in an ExpressionList and passes it to the callback's onSuccess. The list is held by reference,
 * so changing it needs the usual adapter notification.
 */
package app.core2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.ExpressionList;
import app.math.token.MathToken;
import app.result.ExpressionResult2;
import calc.async.AbstractTask.Callback;
import math.symbolic.core.ConstantExpression;

import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;

/**
 * Rows of scientific constants (symbol, name, value). A tap returns the constant as a one-token
 * result.
 */
public class ConstantAdapter extends RecyclerView.Adapter<ConstantAdapter.ConstantViewHolder> {
    private final ArrayList<ConstantExpression> constants;
    private final Callback callback;

    public ConstantAdapter(ArrayList<ConstantExpression> constants, Callback callback) {
        this.constants = constants;
        this.callback = callback;
    }

    @Override
    public ConstantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout parameters apply.
        return new ConstantViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_constant, parent, false));
    }

    @Override
    public void onBindViewHolder(ConstantViewHolder holder, int position) {
        // Declared final so the click listener can capture it.
        final ConstantExpression constant = constants.get(position);
        holder.symbolView.setText(constant.getSymbol());
        holder.nameView.setText(constant.getConstantName());
        holder.valueView.setText(constant.describe());
        // The listener is replaced on every bind, so a recycled row always reports its current
        // constant.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new one-token ExpressionList and result, so separate taps
                // share no state.
                callback.onSuccess(new ExpressionResult2(new ExpressionList(new MathToken[]{constant})));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so it follows changes to the list.
        return constants.size();
    }

    static class ConstantViewHolder extends RecyclerView.ViewHolder {
        final TextView symbolView;
        final TextView nameView;
        final TextView valueView;

        ConstantViewHolder(View itemView) {
            super(itemView);
            // The layout must contain these three ids, or the views are null and binding fails.
            symbolView = (TextView) itemView.findViewById(R.id.txt_symbol);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            valueView = (TextView) itemView.findViewById(R.id.txt_value);
        }
    }
}
