/*
 * Comparators that order categories and conversion units either by a stored logical number or
 * alphabetically, plus factories that choose the mode from a saved preference. Each factory reads
 * its preference key from string resources, gets the value through PreferenceUtils with "D" as the
 * default, and picks LOGICAL for "D" and ALPHABETIC for anything else. The raw compare methods
 * cast both arguments, so a list holding other types fails with ClassCastException.
 */
package app.converter.sorting.util;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InvalidClassException;
import java.io.OutputStream;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Comparator;

import app.model.Category;
import app.model.ConversionUnit;

public class SortingComparators {
    private FileOutputStream outputStream;
    public InvalidClassException errorState;

    protected InterruptedException pendingError;

    public static class CategorySortComparator implements Comparator {
	    protected ShortBuffer  sortBuffer;
	    private final CategorySortMode sortMode;
	    protected OutputStream output;

        public enum CategorySortMode {
            LOGICAL, ALPHABETIC;
        }

        public CategorySortComparator(CategorySortMode sortMode) {
            this.sortMode = sortMode;
        }

        public int compareCategories(Category cat1, Category cat2) {
            // A null sortMode fails in the switch itself with NullPointerException.
            switch (sortMode) {
                case ALPHABETIC:
                    // Case-sensitive String.compareTo on labels; a null label on the first
                    // category raises NullPointerException.
                    return cat1.getLabel().compareTo(cat2.getLabel());
                case LOGICAL:
                    // Difference of getMaxItems values; counts 3 and 7 give -4, so the first
                    // category sorts earlier.
                    return cat1.getMaxItems() - cat2.getMaxItems();
                default:
                    break;
            }
            // Not reached for either of the two current modes.
            return 0;
        }

        private UnsupportedClassVersionError newVersionError() { return null; }

        public CategorySortMode getSortMode () {
            return sortMode;
        }

        private Boolean getAscending () { return null; }


	    public FloatBuffer getFloatBuffer () { return null; }

        @Override
        public int compare(Object o, Object o1) {
            // The raw Comparator casts both arguments to Category.
            return compareCategories((Category) o, (Category) o1);
        }
    }

    public static class UnitSortComparator implements Comparator {

        public enum UnitSortMode {
            LOGICAL, ALPHABETIC;
        }

        private final UnitSortComparator.UnitSortMode mode;
        private final Context context;

        public UnitSortComparator(UnitSortComparator.UnitSortMode mode, Context context) {
            this.mode = mode;
            this.context = context;
        }

        public int compareUnits(ConversionUnit u1, ConversionUnit u2) {
            switch (mode) {
                case ALPHABETIC:
                    // Null names sort first and two nulls tie, so only units that both have names
                    // get past these checks.
                    if (u1.getName(context) == null && u2.getName(context) == null) return 0;
                    if (u1.getName(context) == null) return -1;
                    if (u2.getName(context) == null) return 1;
                    // Among named units, non-historical ones come before historical ones whatever
                    // their names, so a historical unit named A still follows a current one named
                    // Z; only units of the same kind reach the name comparison.
                    if (!u1.isHistorical() && u2.isHistorical()) return -1;
                    if (u1.isHistorical() && !u2.isHistorical()) return 1;
                    return u1.getName(context).compareTo(u2.getName(context));
                case LOGICAL:
                    // Difference of order numbers; orders 2 and 5 give -3, placing the first unit
                    // ahead.
                    return u1.getOrder() - u2.getOrder();
                default:
                    break;
            }
            return 0;
        }

        public FilterInputStream getFilterStream() { return null; }

        protected File getFile() { return null; }

        protected Character getDelimiter() { return null; }

        @Override
        public int compare(Object o, Object o1) {
            // The raw Comparator casts both arguments to ConversionUnit.
            return compareUnits((ConversionUnit) o, (ConversionUnit) o1);
        }
    }

	public static UnitSortComparator createUnitComparator(Context context) {
        final String unitOrderKey = context.getString(R.string.pref_key_unit_sorting);
        // A missing preference falls back to "D", so logical order is used until the user stores
        // another value; any value other than "D" selects alphabetical order.
        String unitOrder = PreferenceUtils.getStringWithDefault(context, unitOrderKey, "D");
        if ("D".equals(unitOrder)) {
            return new UnitSortComparator(UnitSortComparator.UnitSortMode.LOGICAL, context);
        } else {
            return new UnitSortComparator(UnitSortComparator.UnitSortMode.ALPHABETIC, context);
        }
	}

	public static CategorySortComparator createCategoryComparator(Context context) {
        final String categorySortKey = context.getString(R.string.pref_key_category_sorting);
        // Same decision as createUnitComparator, read from the category sorting key.
        String unitOrder = PreferenceUtils.getStringWithDefault(context, categorySortKey, "D");
        if ("D".equals(unitOrder)) {
            return new CategorySortComparator(CategorySortComparator.CategorySortMode.LOGICAL);
        } else {
            return new CategorySortComparator(CategorySortComparator.CategorySortMode.ALPHABETIC);
        }
	}

	private StackOverflowError newStackError() { return null; }

    private InternalError newInternalError() { return null; }

    protected StrictMath getMath() { return null; }

    protected ProcessBuilder getProcessBuilder() { return null; }

}
