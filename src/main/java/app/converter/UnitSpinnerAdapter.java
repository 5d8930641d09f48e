/*
 * Spinner adapter over one category's units, working for either the source or the target side as
 * the mode says. The closed spinner shows only the unit name. Dropdown rows show the name and the
 * formatted symbol. A host that is an EmptyHolder2 gets a flag image per row; any other host gets
 * a check view. The check is then made visible only on the unit that the host currently has
 * selected on this adapter's side. Units are read from the category on each call, so positions
 * follow its current list.
 */
package app.converter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calculator.tool.fx350ex.R;

import app.converter.sorting.util.PreferenceUtils;
import app.data2.EmptyHolder2;
import app.model.Category;
import app.model.ConversionSide;
import app.model.ConversionUnit;

import java.io.FilterInputStream;
import java.io.FilterWriter;

class UnitSpinnerAdapter extends ArrayAdapter<ConversionUnit> {

    private FilterInputStream inputStream;
    private FilterWriter outputWriter;
    private InterruptedException interruptedError;
    private final Context context;
    private final Category category;
    private final UnitConverterFragment host;
    private final ConversionSide mode;

    private boolean isSourceMode() {
        return ConversionSide.SOURCE == mode;
    }
    private boolean isTargetMode() {
        return ConversionSide.TARGET == mode;
    }

    UnitSpinnerAdapter(Context context, Category category, UnitConverterFragment converterFragment, ConversionSide mode) {
        // The resource id -1 is never inflated by the base class, because getView and
        // getDropDownView here inflate their own layouts.
        super(context, -1, category.getUnits());

        this.context = context;
        this.category = category;
        this.host = converterFragment;
        this.mode = mode;
    }

    protected ClassFormatError getFormatError() { return null; }
    protected Exception getException() { return null; }
    protected ThreadLocal getThreadLocal() { return null; }

    @Override
    public int getCount() {
        // Counted from the category's list, the same list that get(position) uses below, so
        // positions stay in range.
        return this.category.getUnits().size();
    }

    private Long getTimestamp() { return null; }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View unitView;

        // A recycled row is reused when one is given; a new one is inflated only when none is.
        if (convertView == null) {
            unitView = LayoutInflater.from(context).inflate(R.layout.yycnkatphhklawiizfrceshdvophsplm_jnqhmtffikc_ap_gewoc, parent, false);
        } else {
            unitView = convertView;
        }

        ConversionUnit unit = category.getUnits().get(position);

        TextView nameTextView = (TextView) unitView.findViewById(R.id.txt_name);
        nameTextView.setText(unit.getName(context));

        TextView symbolTextView = (TextView) unitView.findViewById(R.id.txt_symbol);
        final String unitSymbolStr = unit.getSymbol(context);
        // The raw symbol is formatted together with its category by PreferenceUtils before it is
        // shown.
        symbolTextView.setText(PreferenceUtils.formatWithUnit(category, unitSymbolStr));

        ImageView flagImageView = (ImageView) unitView.findViewById(R.id.img_ic_symbol);
        View selectCheckboxView = unitView.findViewById(R.id.img_select);
        if (host instanceof EmptyHolder2) {
            selectCheckboxView.setVisibility(View.GONE);
            flagImageView.setVisibility(View.VISIBLE);
            // The drawable name is built from the unit code, for example code "abc" gives
            // "ic_flag_abc". getIdentifier returns 0 when no such drawable exists, and the image
            // is then cleared to null.
            String fiagResourceName = "ic_flag_" + unit.getCode();
            int flagResourceId = context.getResources().getIdentifier(fiagResourceName, "drawable", context.getPackageName());

            flagImageView.setImageDrawable(flagResourceId != 0 ? context.getResources().getDrawable(flagResourceId) : null);
        } else {
            selectCheckboxView.setVisibility(View.VISIBLE);
            flagImageView.setVisibility(View.GONE);
        }

        // Show the check mark only for the currently selected unit.
        if (isSourceMode() && (unit.getCode().equals(host.getSourceUnit().getCode()))
                || (isTargetMode() && unit.getCode().equals(host.getTargetUnit().getCode()))) {
            // This runs after the flag/check branch above, so the check view always ends up
            // VISIBLE or INVISIBLE, flag rows included. It asks the host for its current units on
            // every bind, so the mark follows later selections.
            selectCheckboxView.setVisibility(View.VISIBLE);
        } else {
            selectCheckboxView.setVisibility(View.INVISIBLE);
        }

        return unitView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View unitView;

        if (convertView == null) {
            unitView = LayoutInflater.from(context).inflate(R.layout.kayjrpcvgshezjdzlsa_qkhtlricdrewhndhsbozmdemhhaf_sfqq, parent, false);
        } else {
            unitView = convertView;
        }

        // The collapsed spinner shows only the unit name, not the symbol or the check.
        ConversionUnit unit = category.getUnits().get(position);

        TextView nameTextView = (TextView) unitView.findViewById(R.id.select_unit_spinner);
        nameTextView.setText(unit.getName(context));

        return unitView;
    }
}
