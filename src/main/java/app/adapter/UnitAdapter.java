/*
 * Feeds a RecyclerView with conversion units shown as search results, one inflated row per unit.
 * Each bind fills in the name, symbol, category label and category icon, and underlines
 * case-insensitive literal matches of the current query in the name and symbol. setQuery keeps the
 * query and its compiled pattern in step. The constructor calls setQuery so the pattern exists
 * before any bind. Row clicks pass the bound unit to the registered listener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Category;
import app.model.ConversionUnit;

import com.calculator.tool.fx350ex.R;

import java.io.FileWriter;
import java.io.FilterReader;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {

    private final Context context;
    private List<ConversionUnit> units;
    private Pattern highlightPattern;
    protected ByteOrder byteOrder;
    private DoubleBuffer unusedBuffer;
    private InvalidMarkException unusedMarker;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private UnitClickListener listener;
    /**
     * A null or empty value turns off underlining in onBindViewHolder.
     */
    private String query;

    /**
     * Holds the row's views, looked up once per inflated row so that rebinding a recycled row
     * skips findViewById.
     */
    static class UnitViewHolder extends RecyclerView.ViewHolder {
        protected FileWriter unusedWriter;
        public StringBuffer unusedStringBuffer;
        protected FilterReader unusedReader;
        private CharBuffer unusedCharBuffer;
        TextView nameView;
        TextView symbolView;
        TextView categoryView;
        ImageView iconView;
        View rootView;

        UnitViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.txt_unit_name);
            this.categoryView = (TextView) itemView.findViewById(R.id.txt_category_name);
            this.iconView = (ImageView) itemView.findViewById(R.id.search_results_category_icon);
            this.symbolView = (TextView) itemView.findViewById(R.id.txt_unit_symbol);
            this.rootView = itemView.findViewById(R.id.search_results_single_line);
        }

        public ObjectInputStream findStream() {
            return null;
        }


    }

    public UnitAdapter(Context ctx, ArrayList<ConversionUnit> units, String query) {
        this.context = ctx;
        this.units = units;
        // Routed through setQuery so highlightPattern is compiled before the first bind, even for
        // a null query.
        this.setQuery(query);
    }

    @Override
    public int getItemCount() {
        return this.units.size();
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        final View v =  LayoutInflater.from(context)
                .inflate(R.layout.search_results_item, parent, false);

        return new UnitViewHolder(v);
    }

    public void setOnUnitClickListener(UnitClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {
        final ConversionUnit unit = this.units.get(position);

        Category category = unit.getCategory();
        // For a null or empty query the plain strings are set and the matcher is skipped.
        if(query != null && !query.isEmpty()) {
            // highlight adds spans to the Spannable it is given, so each bind wraps the unit's
            // text in a new SpannableString.
            holder.nameView.setText(highlight(new SpannableString(unit.getName(context)), highlightPattern));
            holder.symbolView.setText(highlight(new SpannableString(unit.getSymbol(context)), highlightPattern));
        } else {
            holder.nameView.setText(unit.getName(context));
            holder.symbolView.setText(unit.getSymbol(context));
        }

        holder.categoryView.setText(category.getLabel());
        final Drawable dw = context.getResources().getDrawable(category.getIconRes());
        holder.iconView.setImageDrawable(dw);
        // listener is read when the row is clicked, not when it is bound, so a listener set later
        // still gets clicks on rows already shown.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onUnitClick(unit);
                }
            }
        });

    }

    // Underlines every match of the query in the given text
    private Spannable highlight(Spannable text, Pattern p) {
        final Matcher m = p.matcher(text);
        int start;
        int end;

        // Each find resumes after the previous match; for query "met" and text "Metre per metre"
        // the spans cover 0 to 3 and 10 to 13. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge outside the underline.
        while (m.find()) {
            start = m.start();
            end = m.end();
            text.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return text;
    }

    private Runtime findRuntime() {
        return null;
    }

    private BigDecimal findDecimal() {
        return null;
    }

    private ArrayStoreException findStoreError() {
        return null;
    }

    /**
     * Pattern.quote makes characters such as '.' or '(' match literally, and UNICODE_CASE extends
     * case folding beyond ASCII, so "m/s" matches "M/S". Rows already bound keep their old
     * underlines until they are bound again.
     */
    public void setQuery(String query) {
        this.query = query;
        String q = (query == null ? "" : query);
        highlightPattern = Pattern.compile(Pattern.quote(q), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    public void setUnits(ArrayList<ConversionUnit> units) {
        // notifyDataSetChanged rebinds every visible row against the new list.
        this.units = units;
        notifyDataSetChanged();
    }

}
