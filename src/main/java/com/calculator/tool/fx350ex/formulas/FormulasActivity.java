/*
 * Builds the formula screen. loadFormulas reads R.xml.formulas once into a category tree, which
 * FormulaSearcher and the favorites lookup both work on. showFormulas rebuilds the adapter's flat
 * list from the search field's text, so the field must be found before the first call. It runs
 * again on every edit and every favorite toggle. A search action with a non-blank word adds that
 * word to SearchHistory and refreshes the suggestion dropdown.
 */
package com.calculator.tool.fx350ex.formulas;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.model3.ComposedText;
import app.search.FavoriteStore;
import app.search.FormulaSearcher;
import app.search.SearchHistory;
import app.ui.holder.ItemViewHolder;
import app.ui.holder.TitleViewHolder;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * The math formulas screen: the formula list of R.xml.formulas by category, the favorites above
 * it, and a search by a word of a formula with the earlier search words as suggestions. The mode
 * list opens it on the formula id in {@link #EXTRA_DOCUMENT_ID}, which the list scrolls to.
 */
public class FormulasActivity extends BaseActivity {
    public static final String EXTRA_DOCUMENT_ID =
            "com.calculator.tool.fx350ex.formulas.ytivitcAsalumroF_ZVzyqApQoyuiHIECVDNRqngfkOVeuS.EXTRA_DOCUMENT_ID";
    /**
     * Passed to SearchHistory as its limit on kept search words.
     */
    private static final int HISTORY_LIMIT = 10;

    /**
     * Categories in file order, each holding its formulas as children. The searcher and the
     * favorites lookup use this same list.
     */
    private List<ComposedText> formulas;
    private FormulaSearcher searcher;
    private FavoriteStore favorites;
    private SearchHistory history;
    private AutoCompleteTextView searchView;
    private FormulaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulas);
        setupToolbar();
        setTitle(R.string.title_activity_formulas);

        formulas = loadFormulas(this);
        searcher = new FormulaSearcher(this, formulas);
        favorites = new FavoriteStore(this);
        history = new SearchHistory(this, HISTORY_LIMIT);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FormulaAdapter();
        recyclerView.setAdapter(adapter);

        searchView = findViewById(R.id.edit_search);
        // The suggestions are filled from the stored history before any typing.
        showHistory();
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the list, including clearing the field, which brings back
                // the full list.
                showFormulas();
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = v.getText().toString().trim();
                // Only the search action with a non-blank word is stored. The word is trimmed
                // first, so "  sin " is kept as "sin".
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !keyword.isEmpty()) {
                    history.add(keyword);
                    showHistory();
                }
                // Returning false leaves the action unconsumed, so the field's default handling
                // still runs.
                return false;
            }
        });
        // Fills adapter.items before the scroll below looks up the opened formula's position in
        // it.
        showFormulas();

        // 0 means no formula was asked for, so the lookup is skipped.
        int id = getIntent().getIntExtra(EXTRA_DOCUMENT_ID, 0);
        ComposedText opened = id == 0 ? null : searcher.findById(id);
        if (opened != null) {
            layoutManager.scrollToPositionWithOffset(adapter.items.indexOf(opened), 0);
        }
        onContentCreated();
    }

    /**
     * The categories of R.xml.formulas, each holding its formulas.
     */
    private static List<ComposedText> loadFormulas(Context context) {
        List<ComposedText> categories = new ArrayList<>();
        // try-with-resources closes the parser even when reading fails.
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.formulas)) {
            ComposedText category = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags matter; text, end tags and other events are skipped.
                if (event != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("category")) {
                    // A missing title attribute gives resource id 0. Each category becomes the
                    // parent of the formulas that follow it, up to the next category tag.
                    category = new ComposedText(parser.getAttributeResourceValue(null, "title", 0));
                    categories.add(category);
                } else if (parser.getName().equals("formula") && category != null) {
                    // A formula holds two ids, its name and then its text. The adapter's view-type
                    // test relies on this.
                    ComposedText formula = new ComposedText(parser.getAttributeResourceValue(null, "name", 0));
                    formula.addResourceId(parser.getAttributeResourceValue(null, "text", 0));
                    category.addChild(formula);
                }
            }
        } catch (Exception e) {
            // On an error, the categories read so far are kept and returned.
            e.printStackTrace();
        }
        return categories;
    }

    private void showHistory() {
        // A new adapter is made each time, so the dropdown shows the history as it is now.
        searchView.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, history.getAll()));
    }

    /**
     * Without a search word: the favorites, then every category with its formulas. With one: the
     * formulas and categories that hold it.
     */
    private void showFormulas() {
        String keyword = searchView.getText().toString();
        ArrayList<ComposedText> items = new ArrayList<>();
        // Whitespace-only text counts as no search. Any other text goes to the searcher as typed,
        // untrimmed.
        if (keyword.trim().isEmpty()) {
            List<ComposedText> favorite = favorites.findFavorites(formulas);
            if (!favorite.isEmpty()) {
                // The favorites heading is added only when there is at least one favorite. It is
                // built from one string id, so the adapter shows it as a heading.
                items.add(new ComposedText(R.string.title_favorite_formulas));
                items.addAll(favorite);
            }
            for (ComposedText category : formulas) {
                items.add(category);
                items.addAll(category.getChildren());
            }
        } else {
            items.addAll(searcher.search(new String[]{keyword}));
        }
        // The list is replaced whole and redrawn in full.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Categories (and the favorites heading) as headings; formulas with their favorite toggle.
     */
    private class FormulaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TITLE = 0;
        private static final int TYPE_FORMULA = 1;
        /**
         * Set by showFormulas and read by the scroll in onCreate.
         */
        List<ComposedText> items = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // A formula is a name and its text; a heading is one title.
            return items.get(position).getResourceIds().size() > 1 ? TYPE_FORMULA : TYPE_TITLE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_TITLE) {
                return new TitleViewHolder(inflater.inflate(R.layout.list_item_formula_title, parent, false));
            }
            return new ItemViewHolder(inflater.inflate(R.layout.list_item_formula, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ComposedText item = items.get(position);
            String text = item.getText(FormulasActivity.this);
            if (holder instanceof TitleViewHolder) {
                ((TitleViewHolder) holder).titleView.setText(text);
                return;
            }
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.titleView.setText(text);
            // The old listener is removed first because the holder may be recycled from another
            // formula. Otherwise setChecked would fire that listener and change the other
            // formula's favorite state.
            itemHolder.favoriteToggle.setOnCheckedChangeListener(null);
            itemHolder.favoriteToggle.setChecked(favorites.isFavorite(item));
            itemHolder.favoriteToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked) {
                        favorites.add(item);
                    } else {
                        favorites.remove(item);
                    }
                    // Rebuilds the list so the favorites section above the categories shows the
                    // change.
                    showFormulas();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
