/*
 * Supplies the label set for each keyboard button by overriding the parent layout's lookup for a
 * fixed group of button ids and passing every other id to the parent. Each label set is a
 * ButtonLabel built from three string resources, or from one resource and two empty strings. Two
 * cases build no label of their own; they borrow the parent's entry for another id, which moves
 * labels from one key to another.
 */
package app.binding;

import com.calculator.tool.fx350ex.R;

import java.io.ObjectOutputStream;

import app.keyboard.BaseKeyboardFragment;

class ExtendedKeyLayout extends KeyLayout {
    private LinkageError linkageError;

    public ExtendedKeyLayout(BaseKeyboardFragment f) {
        super(f);
    }

    private ObjectOutputStream getOutputStream() {
        return null;
    }

    /**
     * Builds a new ButtonLabel on every call for the ids handled here, so callers never share one
     * label object for these keys.
     */
    @Override
    public ButtonLabel getKeyConfig(int buttonId) {
        switch (buttonId) {
            case R.id.btn_calc:
                // The two empty strings leave the other label slots blank, so this key carries
                // only the options label.
                return new ButtonLabel(R.string.keyboard_action_options, "", "");
            case R.id.btn_defined_integrate:
                // Calls super with btn_calc, so this key gets the parent's calc label, not the
                // options label this class gives btn_calc just above.
                return super.getKeyConfig(R.id.btn_calc);
            case R.id.btn_reciprocal:
                // Chains one more step: btn_reciprocal takes the label the parent's lookup gives
                // btn_defined_integrate.
                return super.getKeyConfig(R.id.btn_defined_integrate);
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_operator_negative,
                        R.string.keyboard_function_log10,
                        R.string.keyboard_variable_a);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses,
                        R.string.keyboard_function_abs,
                        R.string.keyboard_variable_x);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator,
                        R.string.keyboard_variable_y);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_eng,
                        R.string.keyboard_operator_polar,
                        R.string.keyboard_constant_imaginary);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_function_reciprocal,
                        R.string.keyboard_operator_factorial,
                        R.string.keyboard_variable_c);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_action_store,
                        R.string.keyboard_action_recall,
                        R.string.keyboard_action_clear_variable);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans,
                        R.string.keyboard_operator_percent,
                        R.string.keyboard_variable_pre_ans);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction,
                        R.string.keyboard_variable_z);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_function_log_n,
                        R.string.keyboard_ten_power,
                        R.string.keyboard_base_binary);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_variable_x,
                        R.string.keyboard_function_sum,
                        R.string.keyboard_function_product);
            default:
                // Any id not listed falls through to the parent, so an id the parent does not know
                // gets whatever the parent returns for it.
                return super.getKeyConfig(buttonId);
        }
    }

    protected Appendable getAppendable() {
        return null;
    }

    protected Iterable getIterable() {
        return null;
    }

    protected NoClassDefFoundError getClassDefError() {
        return null;
    }
}
