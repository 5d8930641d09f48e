/*
 * Creates the converter's display fragment and passes any starting input to it as JSON in the
 * fragment arguments. The two string overrides return values specific to this screen, and
 * setOptions is overridden to do nothing.
 */
package unitconverter.ui;

import android.os.Bundle;

import app.calc.fragment.ComputeDisplayFragment;
import app.data.ExpressionList;
import app.display2.DisplayOptions;
import expr.check.ExpressionReader;

/**
 * Display of the unit converter: the input and the converted value. It keeps its own stored
 * expressions, apart from the calculator's.
 */
public class ExpressionDisplayFragment extends ComputeDisplayFragment {

    /**
     * @param initialValue the input to start with; null for the stored one
     */
    public static ExpressionDisplayFragment newInstance(ExpressionList initialValue) {
        Bundle args = new Bundle();
        // Without an initial value the bundle stays empty, so neither key is present.
        if (initialValue != null) {
            args.putString("EXTRA_EXPRESSION_TYPE", "JSON");
            // The token list is written as JSON by ExpressionReader.serializeList, and the type
            // key marks the string as that JSON.
            args.putString("EXTRA_EXPRESSION_STRING", ExpressionReader.serializeList(initialValue));
        }
        ExpressionDisplayFragment fragment = new ExpressionDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String updateSymbolicMode() {
        return "unit_converter_display_expression.class";
    }

    @Override
    protected String updateAngleMode() {
        return "unit_converter_display_result.class";
    }

    /**
     * The converter screen has no status bar.
     */
    @Override
    public void setOptions(DisplayOptions options) {
    }
}
