/*
 * Dialog listing the current value of each stored variable: the names in VariableRegistry first,
 * then matrices A to D and vectors A to D. VariableAdapter builds this token list once and renders
 * each entry as an ExpressionList headed by the variable's symbol and "=". A long press on a row
 * resets that entry and redraws it. The floating clear button, after a confirming dialog, resets
 * every entry and rebinds all rows. A reset gives a matrix or vector a new randomized CellMatrix
 * of its current size and assigns an empty expression to any other variable.
 */
package app.ui.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.BaseWindowDialog;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import calc.matrix.node.MatrixNode;
import calc.matrix.node.MatrixVariables;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;
import calc.vector.VectorTokens;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import java.io.FileNotFoundException;
import java.io.NotActiveException;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class VariableFragment extends BaseWindowDialog implements View.OnClickListener {
    public static final String TAG = "VariableFragment";

    /**
     * Created in onViewCreated; the OK button of the clear dialog calls applyAll on it.
     */
    private VariableAdapter adapter;


    public static VariableFragment newInstance() {
        Bundle args = new Bundle();
        VariableFragment fragment = new VariableFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * OK resets every entry through applyAll; cancel only closes the dialog.
     */
    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_all);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                adapter.applyAll();
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtTitle.setText(R.string.variable_value);

        // The adapter loads its entries in its constructor, so the list is built again each time
        // the view is created.
        adapter = new VariableAdapter(getContext());
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        view.findViewById(R.id.img_close).setOnClickListener(this);
        final FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.btn_clear);

        // show the button when scrolling stops, hide it while scrolling down
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fab.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, where dy is positive, hide the button; the button returns
                // when scrolling goes idle.
                if (dy > 0 && fab.isShown()) {
                    fab.hide();
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_variable;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the close image is handled; other clicks are ignored.
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Keeps one MathToken per row in a fixed order. The same token instances are reset in place
     * and then rendered again.
     */
    private static class VariableAdapter extends RecyclerView.Adapter {
        public Float floatValue;
        public String text;
        public BigDecimal decimalValue;
        private FileNotFoundException fileNotFoundException;
        private final ArrayList<MathToken> entries = new ArrayList<>();
        private final LayoutInflater inflater;

        VariableAdapter(Context contex) {
            this.inflater = LayoutInflater.from(contex);
            loadEntries();
        }

        /**
         * A matrix or vector gets a new CellMatrix with the token's row and column counts,
         * randomized and set through setAssociativity. Every other entry is cast to
         * AbstractExpression and assigned an empty list.
         */
        private void evaluateEntry(MathToken variableName) {
            if (variableName instanceof MatrixNode) {
                MatrixNode matrixVariable = (MatrixNode) variableName;
                CellMatrix value = new CellMatrix(matrixVariable.getRowCount(), matrixVariable.getColumnCount());
                value.randomize();
                matrixVariable.setAssociativity(value);
            } else {
                ((AbstractExpression) variableName).assign(ExpressionList.empty());
            }
        }

        /**
         * A matrix becomes one wrapped matrix token, and an expression becomes the result of
         * evaluate. Any other token type throws UnsupportedOperationException, which bindEntry
         * does not catch. The symbol plus "=" is then prepended, so a variable with symbol X shows
         * as X= followed by its value.
         */
        private ExpressionList toDisplayItem(MathToken variable) {
            ExpressionList list;
            if (variable instanceof MatrixNode) {
                MatrixNode matrixVariable = (MatrixNode) variable;
                CellMatrix value = matrixVariable.getMatrix();
                list = new ExpressionList(new MathToken[]{MatrixVariables.wrapMatrix(value)});
            } else if (variable instanceof AbstractExpression) {
                list = new ExpressionList(((AbstractExpression) variable).evaluate());
            } else {
                throw new UnsupportedOperationException();
            }
            list.prepend(new QuotedToken(variable.getSymbol() + "="));
            return list;
        }

        private void loadEntries() {
            // Row positions follow this order: registry names first, then the four matrices, then
            // the four vectors.
            for (String name : VariableRegistry.VARIABLE_NAMES) {
                entries.add(VariableRegistry.getVariable(name));
            }
            entries.add(MatrixVariables.newMatrixA());
            entries.add(MatrixVariables.newMatrixB());
            entries.add(MatrixVariables.newMatrixC());
            entries.add(MatrixVariables.newMatrixD());
            entries.add(VectorTokens.newVectorA());
            entries.add(VectorTokens.newVectorB());
            entries.add(VectorTokens.newVectorC());
            entries.add(VectorTokens.newVectorD());
        }

        private NotActiveException notActiveException() {
            return null;
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        public VariableViewHolder createHolder(ViewGroup parent, int viewType) {
            return new VariableViewHolder(
                    inflater.inflate(R.layout.list_item_variable, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates VariableViewHolder
            // instances.
            bindEntry((VariableViewHolder) holder, position);
        }

        public void bindEntry(final VariableViewHolder holder, final int position) {
            final MathToken entry = entries.get(position);
            ExpressionList display = toDisplayItem(entry);
            // The view may be recycled from another row, so it is cleared before the new content
            // is set.
            holder.valueView.clear();
            holder.valueView.setContent(display);

            // The long press resets only this entry and rebuilds its row. Returning false reports
            // the event as not consumed.
            holder.valueView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    evaluateEntry(entry);
                    holder.valueView.setContent(toDisplayItem(entry));
                    return false;
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Resets each entry in turn, then notifyDataSetChanged rebinds every visible row with the
         * new values.
         */
        public void applyAll() {
            for (MathToken var : entries) {
                evaluateEntry(var);
            }
            notifyDataSetChanged();
        }

        protected IllegalMonitorStateException monitorStateException() {
            return null;
        }

        public Integer integerValue() {
            return null;
        }

        public StringIndexOutOfBoundsException indexException() {
            return null;
        }

        /**
         * Wraps one list_item_variable row; valueView is the DisplayView with id value that shows
         * the symbol and its value.
         */
        public class VariableViewHolder extends RecyclerView.ViewHolder {
            final DisplayView valueView;

            public VariableViewHolder(View itemView) {
                super(itemView);
                valueView = (DisplayView) itemView.findViewById(R.id.value);
            }

            private FileNotFoundException fileNotFoundException() {
                return null;
            }

            public ThreadLocal threadLocal() {
                return null;
            }

            public ByteOrder byteOrder() {
                return null;
            }

            protected Boolean booleanValue() {
                return null;
            }
        }
    }
}
