/*
 * Builds the label set for each key of one keyboard from string resources, chosen by a switch on
 * the view id. Every call makes a new ButtonLabel through the three-int constructor, so labels are
 * never cached or shared between keys. Any side label given as 0 comes back as null. The fragment
 * passed in is kept in a protected field that subclasses can reach.
 */
package app.binding;

import com.calculator.tool.fx350ex.R;

import app.keyboard.BaseKeyboardFragment;

/**
 * Labels of the natural textbook keyboard: each key's content with its SHIFT and ALPHA labels,
 * matching the commands BaseKeyHandler gives the key. Keys not listed keep the text of the layout.
 */
public class KeyLayout {
    protected final BaseKeyboardFragment fragment;

    public KeyLayout(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Gives the three labels shown on a key, or null for a key without its own labels.
     */
    public ButtonLabel getKeyConfig(int buttonId) {
        // A worked case: btn_calc gives content keyboard_action_calc, SHIFT label
        // keyboard_action_solve and ALPHA label keyboard_operator_equal, with hideWhenEmpty true
        // as on every key here.
        switch (buttonId) {
            case R.id.btn_shift:
                // SHIFT and ALPHA have no side labels of their own: both ids are 0 and are stored
                // as null.
                return new ButtonLabel(R.string.keyboard_shift, 0, 0);
            case R.id.btn_alpha:
                return new ButtonLabel(R.string.keyboard_alpha, 0, 0);
            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_action_calc, R.string.keyboard_action_solve,
                        R.string.keyboard_operator_equal);
            case R.id.btn_defined_integrate:
                return new ButtonLabel(R.string.keyboard_function_integrate,
                        R.string.keyboard_function_derivative, R.string.keyboard_colon);
            case R.id.btn_reciprocal:
                // A 0 ALPHA id, as on many keys below, is stored as null, so only the SHIFT label
                // is set beside this key.
                return new ButtonLabel(R.string.keyboard_function_reciprocal,
                        R.string.keyboard_operator_factorial, 0);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_function_log_n, R.string.keyboard_function_sum,
                        R.string.keyboard_function_product);
            case R.id.btn_frac:
                return new ButtonLabel(R.string.keyboard_fraction, R.string.keyboard_mixed_fraction, 0);
            case R.id.btn_sqrt:
                return new ButtonLabel(R.string.keyboard_function_sqrt, R.string.keyboard_function_surd, 0);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_function_square, 0, 0);
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_operator_power, R.string.keyboard_function_surd, 0);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_function_log10, R.string.keyboard_ten_power, 0);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_function_ln, R.string.keyboard_e_power, 0);
            // From btn_neg through btn_tan the ALPHA labels run keyboard_variable_a to
            // keyboard_variable_f, one per key in this order. Moving a case breaks that sequence.
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_operator_negative, R.string.keyboard_operator_polar,
                        R.string.keyboard_variable_a);
            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_degree, R.string.keyboard_convert_degree,
                        R.string.keyboard_variable_b);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_function_hyp, R.string.keyboard_function_abs,
                        R.string.keyboard_variable_c);
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_function_sin, R.string.keyboard_function_arcsin,
                        R.string.keyboard_variable_d);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_function_cos, R.string.keyboard_function_arccos,
                        R.string.keyboard_variable_e);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_function_tan, R.string.keyboard_function_arctan,
                        R.string.keyboard_variable_f);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_action_recall, R.string.keyboard_action_store, 0);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_eng, R.string.keyboard_function_eng_left,
                        R.string.keyboard_constant_imaginary);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses, R.string.keyboard_operator_percent, 0);
            case R.id.btn_closed_parentheses:
                // The variable letters continue on other keys: x on the closing parenthesis, y on
                // btn_s_to_d and m on btn_m_plus.
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator,
                        R.string.keyboard_variable_x);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction, R.string.keyboard_variable_y);
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_m_plus, R.string.keyboard_m_minus,
                        R.string.keyboard_variable_m);
            // Only 7 and 8 among the digits carry a SHIFT label (constant and conversion). Neither
            // has an ALPHA label.
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_7, R.string.keyboard_action_constant, 0);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_8, R.string.keyboard_action_conversion, 0);
            case R.id.btn_nine:
                // The remaining digit keys, and clear, give content alone: both side labels are
                // null.
                return new ButtonLabel(R.string.keyboard_digit_9, 0, 0);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete, R.string.keyboard_action_insert, 0);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear, 0, 0);
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_4, 0, 0);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_5, 0, 0);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_6, 0, 0);
            case R.id.btn_multiply:
                // Multiply and divide carry permutation and combination as their SHIFT labels.
                return new ButtonLabel(R.string.keyboard_operator_multiply, R.string.keyboard_operator_permutation, 0);
            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide, R.string.keyboard_operator_combination, 0);
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_1, 0, 0);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_2, 0, 0);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_3, 0, 0);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_add, R.string.keyboard_function_polar, 0);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_subtract, R.string.keyboard_function_rectangular, 0);
            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_0, 0, 0);
            case R.id.btn_decimal_separator:
                return new ButtonLabel(R.string.keyboard_decimal_separator, R.string.keyboard_function_random, 0);
            case R.id.btn_exp:
                // btn_exp is the one key holding both constants, pi as SHIFT and e as ALPHA.
                return new ButtonLabel(R.string.keyboard_operator_exponent, R.string.keyboard_constant_pi,
                        R.string.keyboard_constant_e);
            case R.id.btn_ans:
                // Here the SHIFT label is null while the ALPHA label is set, so a reader must not
                // assume a secondary label implies a primary one.
                return new ButtonLabel(R.string.keyboard_var_ans, 0, R.string.keyboard_variable_pre_ans);
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_equals, R.string.keyboard_approximate, 0);
            // Null is the only signal that a key has no entry, so callers must check it before
            // reading any label.
            default:
                return null;
        }
    }
}
