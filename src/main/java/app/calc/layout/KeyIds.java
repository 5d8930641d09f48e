/*
 * Collects calculator button view ids into four arrays, covering shift and alpha keys, navigation
 * arrows, function keys and keypad keys, so that code can handle each group as a unit. The arrays
 * are static, and the private constructor means callers use them through the class rather than
 * through an instance. The instance fields and the helper methods that return null play no part in
 * the arrays.
 */
package app.calc.layout;

import com.calculator.tool.fx350ex.R;

import java.io.FileReader;
import java.io.OutputStream;
import java.nio.BufferOverflowException;

public class KeyIds {
    /**
     * The pairs btn_shift/btn_shift2 and btn_alpha/btn_alpha2 are both listed, so handling applied
     * to this group reaches both views of each key.
     */
    public static final Integer[] SHIFT_ALPHA_IDS = new Integer[]{R.id.btn_shift,
                                                                  R.id.btn_shift2, R.id.btn_alpha,
                                                                  R.id.btn_alpha2};
    public static final Integer[] NAV_IDS = new Integer[]{R.id.btn_up, R.id.btn_down,
                                                          R.id.btn_left, R.id.btn_right};

    /**
     * btn_equals, btn_s_to_d, txt_output_type, btn_m_plus and btn_rcl also appear in KEYPAD_IDS,
     * so handling applied to each group in turn reaches these five ids twice.
     */
    public static final Integer[] FUNCTION_IDS = new Integer[]{R.id.btn_s_to_d, R.id.txt_output_type,
                                                               R.id.btn_hyp, R.id.btn_equals,
                                                               R.id.btn_m_plus, R.id.btn_eng,
                                                               R.id.btn_degree,
                                                               R.id.btn_factor_expr,
                                                               R.id.btn_fact,
                                                               R.id.btn_simplify_expr,
                                                               R.id.btn_expand_expr,
                                                               R.id.btn_insert_matrix,
                                                               R.id.btn_rcl,
                                                               R.id.btn_calc};
    /**
     * This group holds only some of the digit buttons, together with clear and the shared function
     * ids.
     */
    public static final Integer[] KEYPAD_IDS = new Integer[]{R.id.btn_clear, R.id.btn_four,
                                                             R.id.btn_five, R.id.btn_seven,
                                                             R.id.btn_two, R.id.btn_equals,
                                                             R.id.btn_s_to_d,
                                                             R.id.txt_output_type, R.id.btn_one,
                                                             R.id.btn_zero, R.id.btn_m_plus,
                                                             R.id.btn_rcl};
    protected Short mode;
    private FileReader reader;
    public AbstractMethodError error;
    public StringBuilder buffer;

    /**
     * Private, so code outside this class cannot create instances.
     */
    private KeyIds() {
    }

    private ClassCastException castNull() {
        return null;
    }

    private ArrayStoreException storeNull() {
        return null;
    }

    protected OutputStream openStream() {
        return null;
    }

    protected BufferOverflowException overflowNull() {
        return null;
    }
}
