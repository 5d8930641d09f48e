/*
 * Screen fragment that converts a value between two units of one category. onCreateView hosts a
 * display and a keypad as child fragments and builds a ConversionController over them.
 * onViewCreated then attaches spinner adapters and listeners, restores both units and selects them
 * in the spinners. Units come first from codes set by the host, then from preferences written in
 * onPause, then from category defaults. Unit objects and the initial value survive recreation
 * through the saved-instance bundle. Spinner selections flow back through onSourceSelected and
 * onTargetSelected, which update the symbol labels, the favorites menu title and the controller.
 */
package app.converter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.model.Category;
import app.model.ConversionSide;
import app.model.ConversionUnit;
import app.converter.sorting.util.PreferenceUtils;
import unitconverter.ui.ConversionController;
import unitconverter.ui.ExpressionDisplayFragment;
import app.data.ExpressionList;
import app.keyboard.SimpleKeyboardFragment;
import app.mode.ModeRegistry;
import app.serial.BundleCache;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.conversion.UnitConverterActivity;

/**
 * <code>UnitConverterFragment</code>
 * Unit Converter Fragment
 */
public abstract class UnitConverterFragment extends BaseUnitFragment {
    /**
     * These bundle keys hold the two unit objects and the pending initial expression across
     * recreation.
     */
    private static final String SOURCE_UNIT_INFO_KEY = "KEY_SOURCE_UNIT_INFO";
    private static final String TARGET_UNIT_INFO_KEY = "KEY_TARGET_UNIT_INFO";
    private static final String INITIAL_SOURCE_VALUE_KEY = "KEY_INITIAL_SOURCE_VALUE";

    private ConversionController presenter;
    private ConversionUnit sourceUnit;
    private ConversionUnit targetUnit;
    private String savedTargetCode;
    private String savedSourceCode;
    private ExpressionList initialValue;

    /**
     * These are the codes last applied to the symbol labels. Because they start empty, the first
     * selection of a unit with a non-empty code counts as a change.
     */
    private String sourceUnitCode = "";
    private String targetUnitCode = "";

    private void setTextViewText(int textViewId, String text) {
        // Any failure while finding or updating the label is swallowed, so a missing view cannot
        // interrupt selection handling.
        try {
            TextView textView = (TextView) findViewByIdSafe(textViewId);
            if (textView != null) {
                textView.setText(text);
            }
        } catch (Exception ignored) {
        }

    }

    private void setupSpinner(View fragmentLayout, int spinnerId, ConversionSide side) {
        Spinner spinner = (Spinner) fragmentLayout.findViewById(spinnerId);
        // Each spinner gets its own adapter and listener tagged with its side, so one listener
        // class can route events to the matching callback.
        spinner.setAdapter(new UnitSpinnerAdapter(getContext(), getCategory(), this, side));
        spinner.setOnItemSelectedListener(new UnitSelectionListener(this, side));
    }

    private boolean hasSourceChanged() {
        // sourceUnit must already be set. It is compared against the code last written to the
        // label.
        return !sourceUnitCode.equals(sourceUnit.getCode());
    }

    private boolean hasTargetChanged() {
        return !targetUnitCode.equals(targetUnit.getCode());
    }

    /**
     * Setup views in fragment layout
     */
    private void setupViews(View view) {
        // A display fragment that the child manager already holds under this tag, for example
        // after recreation, is reused so its content is kept. Only when none exists is a new one
        // created from initialValue.
        ExpressionDisplayFragment displayFragment = (ExpressionDisplayFragment) getChildFragmentManager().findFragmentByTag("UnitConverterDisplayFra");
        if (displayFragment == null) {
            displayFragment = ExpressionDisplayFragment.newInstance(initialValue);
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_display, displayFragment, "UnitConverterDisplayFra")
                .commit();

        // The keypad, unlike the display, is created anew and replaced on every call.
        SimpleKeyboardFragment keyboard = SimpleKeyboardFragment.newInstance(true);
        keyboard.setMode(ModeRegistry.unitConverterMode);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_keyboard, keyboard, "SimpleKeyboardFragment")
                .commit();

        // Both transactions run immediately, so the child fragments are attached before the
        // controller is built over them.
        getChildFragmentManager().executePendingTransactions();

        presenter = new ConversionController((AppCompatActivity) getActivity(), displayFragment, keyboard);

        // Only the spinner references are stored here; adapters and listeners are attached later,
        // in onViewCreated.
        sourceSpinner = (Spinner) view.findViewById(R.id.source_units_spinner);
        targetSpinner = (Spinner) view.findViewById(R.id.target_units_spinner);

        view.findViewById(R.id.btn_swap_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapUnits();
            }
        });
    }

    private void setupSpinners(View fragmentLayout) {
        setupSpinner(fragmentLayout, R.id.source_units_spinner, ConversionSide.SOURCE);
        setupSpinner(fragmentLayout, R.id.target_units_spinner, ConversionSide.TARGET);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.fragment_unit_converter, container, false);
        setupViews(fragmentLayout);
        return fragmentLayout;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // When a bundle is present, the units serialized in onSaveInstanceState and the cached
        // initial expression replace the current values.
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            targetUnit = (ConversionUnit) savedInstanceState.getSerializable(TARGET_UNIT_INFO_KEY);
            sourceUnit = (ConversionUnit) savedInstanceState.getSerializable(SOURCE_UNIT_INFO_KEY);
            initialValue = new BundleCache(getContext())
                    .read(savedInstanceState, INITIAL_SOURCE_VALUE_KEY, ExpressionList.class, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSpinners(view);
        // Units must be restored before the spinners are positioned, because selectUnit reads each
        // unit.
        restoreUnits(category);
        getClassError();
        updateTargetSpinner();
    }

    protected void selectUnit(Spinner spinner, ConversionUnit unit) {
        // The spinner is moved to the index returned by the unit's getDecimals. When the position
        // changes, the item-selected listener calls back into onSourceSelected or
        // onTargetSelected.
        spinner.setSelection(unit.getDecimals(), true);
    }

    public void setInitialSourceValue(ExpressionList initialValue) {
        this.initialValue = initialValue;
    }

    protected void restoreSourceUnit(Category category) {
        // A code set by the host through setSavedSourceCode wins. Next comes the code saved in
        // preferences, and last the category's first unit.
        if (savedSourceCode == null) {
            // Without a context, the preference lookup is skipped and the fallback below applies.
            String sourceUnitCode = getContext() != null ? PreferenceUtils.getString2(getContext(), PreferenceKeys.sourceUnitKey(category)) : null;
            if (sourceUnitCode != null) {
                setSourceUnit(category.findUnit(sourceUnitCode));
            }
        } else {
            setSourceUnit(category.findUnit(savedSourceCode));
        }
        // Any path that leaves no source unit falls back to the first unit. restoreUnits calls
        // this only when the unit list is non-empty.
        if (sourceUnit == null) {
            setSourceUnit(category.getUnits().get(0));
        }
    }

    /**
     * On the source unit is selected
     *
     * @param unit - new unit
     */
    @Override
    public void onSourceSelected(ConversionUnit unit) {
        // The new unit is stored before the change check, so the favorites lookup below sees the
        // new pair.
        this.sourceUnit = unit;
        if (hasSourceChanged()) {
            if (getContext() != null) {
                setTextViewText(R.id.txt_src_symbol, unit.getSymbol(getContext()));
            }
            sourceUnitCode = unit.getCode();

            // update favorite title menu
            final boolean isFavConversion = converter.containsItem(getCategoryCode(),
                    getSourceUnit().getCode(),
                    getTargetUnit().getCode());
            // The menu update is skipped while the fragment is detached, and the activity is cast
            // to UnitConverterActivity.
            final UnitConverterActivity activity = (UnitConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuHelper().setFavoriteTitle(isFavConversion);
            }
        }
        // The controller is notified on every selection, even when the code has not changed.
        presenter.openConstant(unit);
    }

    public void swapUnits() {
        // After swapping the unit objects, both spinners are repositioned. The resulting selection
        // events refresh the labels, the favorites title and the controller.
        ConversionUnit tmp = this.sourceUnit;
        this.sourceUnit = targetUnit;
        this.targetUnit = tmp;
        getClassError();
        updateTargetSpinner();
    }

    protected void applyInitialValue() {
        // Nothing is applied unless a value was supplied through setInitialSourceValue or restored
        // from the bundle.
        if (initialValue != null) {
            presenter.setInitialValue(initialValue);
        }
    }

    protected void restoreTargetUnit(Category category) {
        // The order is a host-set code, then preferences, then the category subtitle used as a
        // unit code, then the second unit, or the first when only one exists. For example, a
        // category with units [m, km] and nothing stored ends on km.
        if (savedTargetCode == null) {
            String meUnitCode = getContext() != null ? PreferenceUtils.getString2(getContext(), PreferenceKeys.targetUnitKey(category)) : null;
            if (meUnitCode == null) {
                if (category.getSubtitle() != null) {
                    meUnitCode = category.getSubtitle();
                    this.targetUnit = category.findUnit(meUnitCode);
                }
            } else {
                this.targetUnit = category.findUnit(meUnitCode);
            }
        } else {
            this.targetUnit = category.findUnit(savedTargetCode);
        }
        if (this.targetUnit != null) {
            return;
        }
        // Taking index 1 when possible keeps the default target apart from the source fallback,
        // which is index 0.
        this.targetUnit = category.getUnits().size() > 1 ? category.getUnits().get(1) : category.getUnits().get(0);
    }


    /**
     * On the target unit is selected
     *
     * @param unit - new unit
     */
    @Override
    public void onTargetSelected(ConversionUnit unit) {
        this.targetUnit = unit;
        // This mirrors the source side, except that the controller opens its editor instead of a
        // constant.
        if (hasTargetChanged()) {
            if (getContext() != null) {
                setTextViewText(R.id.txt_target_symbol, unit.getSymbol(getContext()));
            }
            targetUnitCode = unit.getCode();

            // update favorite title menu
            final boolean isFavConversion = converter.containsItem(getCategoryCode(),
                    getSourceUnit().getCode(),
                    getTargetUnit().getCode());
            final UnitConverterActivity activity = (UnitConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuHelper().setFavoriteTitle(isFavConversion);
            }
        }
        presenter.openEditor(unit);
    }

    protected void restoreUnits(Category category) {
        // An empty category leaves both units untouched and applies no initial value.
        if (category.getUnits().size() != 0) {
            restoreSourceUnit(category);
            restoreTargetUnit(category);
            applyInitialValue();
        }
    }

    public void setSourceUnit(ConversionUnit sourceUnitCode) {
        this.sourceUnit = sourceUnitCode;
    }

    public void setSavedSourceCode(String savedSourceCode) {
        this.savedSourceCode = savedSourceCode;
    }

    @Override
    public ConversionUnit getSourceUnit() {
        return sourceUnit;
    }

    public void setSavedTargetCode(String savedTargetCode) {
        this.savedTargetCode = savedTargetCode;
    }

    @Override
    public ConversionUnit getTargetUnit() {
        return targetUnit;
    }

    protected void getClassError() {
        // Positions the source spinner on the current source unit.
        selectUnit(sourceSpinner, sourceUnit);
    }

    protected void updateTargetSpinner() {
        selectUnit(targetSpinner, targetUnit);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The unit objects are stored whole rather than as codes, while the initial expression
        // goes through BundleCache under its own key.
        outState.putSerializable(SOURCE_UNIT_INFO_KEY, sourceUnit);
        outState.putSerializable(TARGET_UNIT_INFO_KEY, targetUnit);
        new BundleCache(getContext())
                .write(outState, INITIAL_SOURCE_VALUE_KEY, initialValue);
    }

    @Override
    public void onPause() {
        if (getContext() != null) {
            // The current codes are saved per category, so the restore methods can pick them up
            // when the screen next opens. Both units must be set at this point.
            PreferenceUtils.putString(getContext(), PreferenceKeys.sourceUnitKey(category), this.sourceUnit.getCode());
            PreferenceUtils.putString(getContext(), PreferenceKeys.targetUnitKey(category), this.targetUnit.getCode());
        }
        super.onPause();
    }
}
