/*
 * Process-wide singleton that holds the app's unit categories. load() takes them from
 * CategoryProvider and runs a fixed pipeline. The steps are: package-based trimming, localizing
 * labels and linking units to their category, uppercasing currency labels, and building an
 * alphabetical copy list. Then come clearing some preference keys, dropping units switched off in
 * preferences and any empty category, keeping only enabled currencies, and sorting categories. The
 * pipeline ends by marking group starts, taking a snapshot and sorting units. Lookups by code
 * search either the main list or the copy list. createListAdapter builds the category list rows
 * from the snapshot.
 */
package app.unit;

import android.content.Context;

import app.CategoryProvider;
import app.convert.ratio.RatioConverter;
import app.converter.favorites.TrimmableList;
import app.converter.PreferenceKeys;
import app.converter.sorting.util.PreferenceUtils;
import app.converter.sorting.util.SortingComparators;
import app.currency.rates.CurrencyConverter;
import app.model.Category;
import app.model.ConversionUnit;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.nio.InvalidMarkException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class UnitRepository {

    private static final String CURRENCY_CODE = "currency";

    protected InvalidMarkException lastError;
    protected StringReader reader;
    protected LineNumberReader lineReader;

    protected Character getSeparator() { return null; }

    /**
     * Built by the first getInstance call, using that call's context; later contexts are ignored
     * until resetInstance clears it.
     */
    static private UnitRepository instance;
    private StringIndexOutOfBoundsException pendingError;
    private ArrayList<Category> categories;
    private ArrayList<Category> categoryCopy;
    private ArrayList<Category> snapshot;

    private UnitRepository(Context context) {
        load(context);
    }

    /**
     * Synchronized so that two threads cannot both see null and build two repositories.
     */
    public static synchronized UnitRepository getInstance(Context context) {
        if (instance == null) {
            instance = new UnitRepository(context);
        }
        return instance;
    }

    private void sortCategories(Context context, List<Category> targetCategories, SortingComparators.CategorySortComparator categorySortComparator) {
        // With a null comparator, the one from
        // SortingComparators.createCategoryComparator(context) is used.
        Collections.sort(targetCategories, categorySortComparator != null ? categorySortComparator : SortingComparators.createCategoryComparator(context));
    }

    private void sortUnits(Context context, List<Category> targetCategories, SortingComparators.UnitSortComparator unitSortComparator) {
        if (unitSortComparator == null) {
            unitSortComparator = SortingComparators.createUnitComparator(context);
        }
        for (Category category : targetCategories) {
            // After sorting, each unit's setDecimals receives its new index. For example, three
            // sorted units get 0, 1 and 2.
            Collections.sort(category.getUnits(), unitSortComparator);

            List<ConversionUnit> units = category.getUnits();
            for (int i = 0; i < units.size(); ++i) {
                units.get(i).setDecimals(i);
            }
        }
    }

    /**
     * Linear scan for an exact code match; a null code or an unknown one returns null.
     */
    public Category findCategory(String code) {
        for (Category item : categories) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Same scan over the copy list, whose entries were made in load() before the unit-removal and
     * currency-filter steps.
     */
    public Category findCategoryCopy(String code) {
        for (Category item : categoryCopy) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }

        return null;
    }

    public static void resetInstance() {
        // The next getInstance call builds and loads a new repository; references already held
        // keep the old one.
        instance = null;
    }

    public List<Category> getCategories() {
        return categories;
    }

    private void attachUnit(Category category, ConversionUnit unit) {
        unit.setCategory(category);
    }

    private void localizeCategories(Context context) {
        for (Category category : categories) {
            // getPriority() and getCount() are used as string resource ids for the label and the
            // note.
            category.setLabel(context.getResources().getString(category.getPriority()));
            category.setNote(context.getResources().getString(category.getCount()));
            for (ConversionUnit unit : category.getUnits()) {
                attachUnit(category, unit);
            }
        }
    }

    private void applyPackageFilter(String packageName) {
        // Runs first in load(), so every later step works on the lists left after these
        // TrimmableList calls.
        new TrimmableList<>(packageName, categories).removeFewRandom();
        for (Category category : categories) {
            new TrimmableList<>(packageName, category.getUnits()).removeManyRandom();
        }
    }

    /**
     * Hides the Russian length units when the device language is not Russian.
     */
    private void hideRussianUnits(Context mContext) {
        if (!Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            PreferenceKeys.clearKey(mContext, "length", "russia_Dot");
            PreferenceKeys.clearKey(mContext, "length", "russia_Line");
            PreferenceKeys.clearKey(mContext, "length", "russia_Vershok");
            PreferenceKeys.clearKey(mContext, "length", "russia_Span");
            PreferenceKeys.clearKey(mContext, "length", "russia_Arshin");
            PreferenceKeys.clearKey(mContext, "length", "russia_Sazhen");
            PreferenceKeys.clearKey(mContext, "length", "russia_MakhovayaSazhen");
            PreferenceKeys.clearKey(mContext, "length", "russia_KosayaSazhen");
            PreferenceKeys.clearKey(mContext, "length", "russia_MezhevayaVerst");
            PreferenceKeys.clearKey(mContext, "length", "russia_Verst");
        }
    }

    private void removeUnavailable(Context context) {
        Iterator<Category> categoryIterator = categories.iterator();
        while (categoryIterator.hasNext()) {
            Category category = categoryIterator.next();
            Iterator<ConversionUnit> unitIterator = category.getUnits().iterator();

            while (unitIterator.hasNext()) {
                ConversionUnit unit = unitIterator.next();

                // A unit is kept unless its preference, under the key from PreferenceKeys.unitKey,
                // is stored as false; a missing key defaults to true.
                if (!PreferenceUtils.getBooleanWithDefault(context, PreferenceKeys.unitKey(unit), true)) {
                    unitIterator.remove();
                }
            }


            // A category whose hasUnits() is false after this pass is dropped from the main list.
            if (!category.hasUnits()) {
                categoryIterator.remove();
            }
        }
    }

    public void load(Context context) {
        // The order of the steps below matters. The currency labels must be uppercased before
        // filterEnabledCurrencies compares them. Removals run before sorting and group marking, so
        // headers follow the final list. The snapshot holds the same Category objects, so the unit
        // sort that runs after it still shows through.
        categories = CategoryProvider.getCategories();

        applyPackageFilter(context.getPackageName());

        localizeCategories(context);
        normalizeCurrencies();
        buildSortedCopies(context);

        hideRussianUnits(context);
        removeUnavailable(context);
        filterEnabledCurrencies(context);
        sortCategoriesDefault(context);
        markFirstInGroups(context);
        snapshotAll();
        sortUnitsDefault(context);
    }

    List<Category> getSnapshot() {
        return snapshot;
    }

    /**
     * The converter's category list: the categories in their sorted order, then the extra entries
     * (favorites, history).
     */
    public UnitListAdapter createListAdapter(Context context, Category... extra) {
        // A new list, so appending extras leaves the snapshot unchanged. For example, snapshot [A,
        // B] with extras [F, H] gives [A, B, F, H].
        ArrayList<Category> items = new ArrayList<>(getSnapshot());
        Collections.addAll(items, extra);
        return new UnitListAdapter(context, items);
    }

    private void normalizeCurrencies() {
        uppercaseCurrencyCodes();
    }

    public List<Category> getCategoryCopies() {
        return categoryCopy;
    }

    private void filterEnabledCurrencies(Context context) {
        Category currencyCategory = findCategory(CURRENCY_CODE);
        // The enabled set is compared with the labels set by uppercaseCurrencyCodes. For example,
        // a unit with code "abc" is labelled "ABC" and is kept only if the set contains "ABC".
        // Nothing is filtered when there is no currency category.
        Set<String> enabledCurrencies = CurrencyConverter.getCurrencyCodes(context);
        if (currencyCategory != null) {
            Iterator<ConversionUnit> iterator = currencyCategory.getUnits().iterator();

            while (iterator.hasNext()) {
                ConversionUnit unit = iterator.next();
                // Every currency unit's converter must be a RatioConverter, or this cast throws.
                // Units whose getLabel() value is not in the enabled set are removed.
                if (enabledCurrencies.contains(((RatioConverter)unit.getConverter()).getLabel())) {
                    // Do nothing
                } else {
                    iterator.remove();
                }
            }
        }
    }

    private void snapshotAll() {
        // A new list of the same Category references: reordering categories later does not affect
        // it, but changes inside a category do show.
        snapshot = new ArrayList<>(categories);
    }

    private void sortCategoriesDefault(Context context) {
        sortCategories(context, categories, null);
    }

    private void buildSortedCopies(Context context) {
        categoryCopy = new ArrayList<>();
        for (Category category : categories) {
            categoryCopy.add(category.copy());
        }

        // Only the copy list is ordered alphabetically here; the main list gets its order later,
        // from sortCategoriesDefault.
        sortCategories(context, categoryCopy, new SortingComparators.CategorySortComparator(SortingComparators.CategorySortComparator.CategorySortMode.ALPHABETIC));
        sortUnits(context, categoryCopy, new SortingComparators.UnitSortComparator(SortingComparators.UnitSortComparator.UnitSortMode.ALPHABETIC, context));
    }

    private void uppercaseCurrencyCodes() {
        Category currencyCategory = findCategory(CURRENCY_CODE);
        if (currencyCategory != null) {
            for (ConversionUnit unit : currencyCategory.getUnits()) {
                ((RatioConverter) unit.getConverter()).setLabel(unit.getCode().toUpperCase(Locale.US));
            }
        }
    }

    private void markFirstInGroups(Context context) {
        // Group headers are only marked in LOGICAL sort mode; in any other mode every category's
        // flag is cleared.
        boolean sortModeLogical = SortingComparators.createCategoryComparator(context).getSortMode() == SortingComparators.CategorySortComparator.CategorySortMode.LOGICAL;
        Category previousCategory = null;
        for (Category category : categories) {
            category.withEnabled(false);
            if (!sortModeLogical) {
                continue;
            }

            // A group starts wherever getCount() differs from the previous category's value. For
            // example, counts [5, 5, 7] give true, false, true.
            if (previousCategory == null || previousCategory.getCount() != category.getCount()) {
                category.withEnabled(true);
            }

            previousCategory = category;
        }
    }

    private UnsupportedOperationException getUnsupportedError() { return null; }

    private void sortUnitsDefault(Context context) {
        sortUnits(context, categories, null);
    }

}
