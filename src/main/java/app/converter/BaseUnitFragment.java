/*
 * Abstract base for a converter screen that is bound to one unit category, which a string code
 * identifies. The code is set before the fragment is shown. The Category object is looked up
 * lazily from UnitRepository. Both are written to the saved-instance Bundle and read back from it,
 * so they survive recreation. Subclasses supply the source and target units and react to spinner
 * selections. The base creates the favorites store in onCreate and keeps the root view so that
 * findViewByIdSafe can search it.
 */
package app.converter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;

import app.converter.favorites.FavoritesStore;
import app.model.Category;
import app.model.ConversionUnit;
import app.unit.UnitRepository;

import java.io.StringReader;

abstract class BaseUnitFragment extends Fragment {

    /**
     * Bundle keys shared by onSaveInstanceState (writer) and restoreState (reader); changing one
     * without the other loses the saved state.
     */
    private static final String CATEGORY_CODE_KEY = "KEY_CATEGORY_CODE";
    private static final String CATEGORY_KEY = "KEY_CATEGORY";

    protected Spinner sourceSpinner;
    protected Spinner targetSpinner;

    private View rootView;

    /**
     * Cached lookup result; it stays null until getCategory(), onViewCreated or restoreState fills
     * it.
     */
    protected Category category;
    protected String categoryCode;

    protected FavoritesStore converter;
    public StringReader queryReader;

    private NoClassDefFoundError getClassError() { return null; }
    public String getCategoryCode() { return categoryCode; }

    /**
     * The favorites the menu's add/remove item works on, as the title shows them.
     */
    public FavoritesStore getFavoritesStore() { return converter; }

    abstract public void onSourceSelected(ConversionUnit unit);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created on each onCreate, so getFavoritesStore() returns null if it is called before the
        // fragment is created.
        converter = FavoritesStore.create(getContext());
    }

    abstract public void onTargetSelected(ConversionUnit unit);

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Category getCategory() {
        if (category == null) {
            // Looks up with getContext(), or with getActivity() when that is null. If the code
            // matches no category, the field stays null and the lookup repeats on the next call.
            category = UnitRepository.getInstance(getContext() == null ? getActivity()  : getContext()).findCategory(getCategoryCode());
        }

        return category;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before anything else so that findViewByIdSafe searches this view from now on,
        // instead of the activity.
        rootView = view;
        // Restoring first lets a saved category win; the repository lookup below only runs when
        // nothing non-null was restored.
        restoreState(savedInstanceState);
        if (category == null) {
            category = UnitRepository.getInstance(getActivity()).findCategory(getCategoryCode());
        }
    }

    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
             categoryCode = savedInstanceState.getString(CATEGORY_CODE_KEY);
             // Category must be Serializable. It is read back under the same key that onSaveInstanceState() writes.
             category = (Category) savedInstanceState.getSerializable(CATEGORY_KEY);
        }
    }

    public abstract ConversionUnit getTargetUnit();
    public abstract ConversionUnit getSourceUnit();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CATEGORY_CODE_KEY, categoryCode);
        outState.putSerializable(CATEGORY_KEY, category);
    }

    /**
     * Before a view exists it falls back to getActivity(), and it returns null when neither is available.
     * The cast is unchecked, so a wrong T fails at the caller's assignment.
     */
    public <T extends View> T findViewByIdSafe(int id) {
        if (rootView != null) {
            return (T) rootView.findViewById(id);
        }

        if (getActivity() != null) {
            return (T) getActivity().findViewById(id);
        }

        return null;
    }
}
