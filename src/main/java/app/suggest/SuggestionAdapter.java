/*
 * Backs an autocomplete dropdown of FunctionDocumentItem suggestions. Each row shows a name, an
 * optional description and an info icon that reports the item to an OnSuggestionClickListener. At
 * construction, ListTrimmer may trim the given list in place when the app's package name fails
 * ReflectionChecker, and a copy of the result becomes the source for filtering. Typing runs the
 * filter, which keeps the items whose names start with the typed text, ignoring case, and replaces
 * the adapter's contents with them.
 */
package app.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.calculator.tool.fx350ex.R;

import function.doc.FunctionDocumentItem;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends ArrayAdapter<FunctionDocumentItem> {

    public interface OnSuggestionClickListener {
        void onItemSelected(FunctionDocumentItem item);
    }

    protected Long count;

    private LayoutInflater layoutInflater;
    /**
     * The same list object that was handed to the superclass, because trimRandomLong returns the
     * list it was given; getCount and getView read it.
     */
    private List<FunctionDocumentItem> visibleItems;

    /**
     * A fixed snapshot used for filtering. It is copied after trimming, so removed items never
     * come back through the filter.
     */
    private ArrayList<FunctionDocumentItem> originalItems;
    private OnSuggestionClickListener listener;

    public SuggestionAdapter(Context context, int resource, ArrayList<FunctionDocumentItem> items) {
        super(context, resource, items);

        // The running app's package name is the name that ReflectionChecker tests.
        String packageName = context.getPackageName();

        // Visible list for showing out the suggestions dropdown
        this.visibleItems = new ListTrimmer<FunctionDocumentItem>(packageName, items)
                .trimRandomLong();
        // Copy of the list after trimming, used as the filter source
        this.originalItems = new ArrayList<>(items);

        this.layoutInflater = LayoutInflater.from(context);
    }

    protected RoundingMode roundingMode;
    public void setListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    /**
     * Filter that keeps the items whose name starts with the typed text, ignoring case.
     */
    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // When a suggestion is chosen, the item's name is placed in the text field rather than
            // its toString.
            return super.convertResultToString(((FunctionDocumentItem) resultValue).getName());
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // filteredItems is a new list on every filter pass, handed out as the result values.
            ArrayList<FunctionDocumentItem> filteredItems = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves count at 0 and values at null, so publishResults empties
            // the adapter.
            if (constraint != null) {
                for (FunctionDocumentItem item : originalItems) {
                    // For example, typing "Si" matches "sin" and "SINH" but not "asin".
                    if (item.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
                filterResults.count = filteredItems.size();
                filterResults.values = filteredItems;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<FunctionDocumentItem> filteredList = (ArrayList<FunctionDocumentItem>) results.values;

            // ArrayAdapter's clear and addAll edit the list passed to its constructor, which is
            // the same object as visibleItems, so getCount and getView follow each filter pass.
            clear();
            if (filteredList != null) {
                addAll(filteredList);
            }

            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_suggest, parent, false);
        }
        // Rows are read from visibleItems by position, matching getCount; a recycled convertView
        // is fully rebound here.
        final FunctionDocumentItem item = visibleItems.get(position);
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(item.getName());

        TextView txt_description = (TextView) convertView.findViewById(R.id.txt_description);
        // The description is hidden when null or empty and shown otherwise, so a recycled row
        // never keeps the wrong visibility.
        txt_description.setVisibility(item.getDescription() == null || item.getDescription().isEmpty() ?
                View.GONE : View.VISIBLE);
        txt_description.setText(item.getDescription());

        // A new listener per bind captures this row's item. The listener field is read at click
        // time, so a null listener makes the icon do nothing.
        convertView.findViewById(R.id.img_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });

        return convertView;
    }
}
