/*
 * Binds a list of Equation records to two-line rows. setEquations swaps in the list and redraws.
 * onBindViewHolder writes the equation text, then picks the detail entry keyed by the device's
 * language code and hides the second line when that gives nothing.
 */
package app.chemistry.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chemistry.data.Equation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the equations list: the equation, with an arrow between its sides, and under it the
 * conditions and phenomenon of the details in the device's language, when the data has them.
 */
public class EquationAdapter extends RecyclerView.Adapter<EquationAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private List<Equation> equations = new ArrayList<>();

    public EquationAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setEquations(List<Equation> equations) {
        this.equations = equations;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Equation equation = equations.get(position);
        // Every '=' becomes an arrow; for example "2H2+O2=2H2O" shows as "2H2+O2→2H2O".
        holder.equation.setText(equation.getEquation().replace("=", "→"));
        // The key is the bare language code, such as "en", without a country. A language missing
        // from the data gives null and no detail line.
        Equation.EquationDetail detail = equation.getLanguages().get(Locale.getDefault().getLanguage());
        List<String> lines = new ArrayList<>();
        if (detail != null) {
            if (!detail.getConditions().isEmpty()) {
                // Condition values are joined in the map's iteration order; their keys are not
                // shown.
                lines.add(TextUtils.join(", ", detail.getConditions().values()));
            }
            if (!TextUtils.isEmpty(detail.getPhenomenon())) lines.add(detail.getPhenomenon());
        }
        holder.detail.setText(TextUtils.join("\n", lines));
        // GONE rather than INVISIBLE, so a row without details takes only the equation line's
        // height.
        holder.detail.setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return equations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView equation;
        final TextView detail;

        ViewHolder(View itemView) {
            super(itemView);
            equation = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
