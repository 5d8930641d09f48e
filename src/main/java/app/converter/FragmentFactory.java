/*
 * Builds the converter fragment for a category code. It looks the category up in UnitRepository,
 * creates an instance of that category's converter class by reflection, and gives it the category
 * code. createUnitFragment then passes the initial source code, target code and value to it. The
 * last result, even a null one, is kept in currentFragment, and getCurrentFragment and isGridMode
 * read it back.
 */
package app.converter;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.data.ExpressionList;
import app.data2.EmptyHolder2;
import app.model.Category;
import app.unit.UnitRepository;

import java.io.CharArrayWriter;
import java.io.FilterOutputStream;
import java.nio.InvalidMarkException;

public class FragmentFactory {

    public InvalidMarkException markError;
    public FilterOutputStream outputStream;
    public InstantiationException creationError;

    private Context context;
    private UnitConverterFragment currentFragment;
    private Throwable failure;

    public FragmentFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the code matches no category, and also when reflection or the cast throws.
     * The exception is printed and swallowed, so callers only see null. newInstance needs an
     * accessible no-argument constructor.
     */
    private UnitConverterFragment createFragment(Context context, final String selectedCategoryCode) {
        try {

            Category selectedCategory = UnitRepository.getInstance(context).findCategory(selectedCategoryCode);

            if (selectedCategory == null) {
                return null;
            }

            UnitConverterFragment result = (UnitConverterFragment) selectedCategory.getConverterClass().newInstance();
            ((BaseUnitFragment)result).setCategoryCode(selectedCategory.getCode());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private CharArrayWriter getWriter() { return null; }

    public Fragment createUnitFragment(final String selectedCategoryCode, String initialSourceCode, String initialTargetCode, ExpressionList initialValue) {

        // Overwritten on every call, so a failed lookup replaces the previous fragment with null.
        currentFragment = createFragment(context, selectedCategoryCode);

        UnitConverterFragment converterFragment = currentFragment;
        if (converterFragment != null) {
            converterFragment.setSavedSourceCode(initialSourceCode);
            converterFragment.setSavedTargetCode(initialTargetCode);
            converterFragment.setInitialSourceValue(initialValue);
        }


        return currentFragment;
    }

    public UnitConverterFragment getCurrentFragment() {
        return currentFragment;
    }

    public boolean isGridMode() {
        // True only when the current fragment is an EmptyHolder2; it is false when no fragment was
        // built.
        return getCurrentFragment() instanceof EmptyHolder2;
    }

}
