/*
 * Handles clicks in the base-N popup menu by turning each item id into an operator or function
 * from the factories and inserting it into the Calculator. The bitwise AND, OR, XOR, NOT and shift
 * operators go through insertTokens. Negation, bit length, bit count and the two rotations go
 * through insertFunction. Ids not listed fall through the switch, and nothing is inserted for
 * them.
 */
package app.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import calc.app.basen.ui.Calculator;
import math.expr.operators.FunctionFactory;
import math.expr.operators.OperatorFactory;

import com.calculator.tool.fx350ex.R;

import java.io.BufferedWriter;

public class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    protected ClassCastException castError;
    private final Calculator calculator;
    private Integer cachedId;
    private ClassNotFoundException lookupError;
    private Appendable sink;

    /**
     * Package-private: PopupMenuHelper.showMenu creates one for each popup it shows.
     */
    MenuClickListener(Calculator calculator) {
        this.calculator = calculator;
    }

    private BufferedWriter openWriter() {
        return null;
    }

    public ClassCircularityError lastError() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.btn_bit_and:
                calculator.insertTokens(OperatorFactory.createAndOperator());
                break;
            case R.id.btn_bit_or:
                calculator.insertTokens(OperatorFactory.createOrOperator());
                break;
            case R.id.btn_bit_xor:
                calculator.insertTokens(OperatorFactory.createXorOperator());
                break;
            // NOT takes one operand, yet it is inserted through insertTokens like the two-operand
            // operators above.
            case R.id.btn_bit_not:
                calculator.insertTokens(OperatorFactory.createNotOperator());
                break;
            case R.id.btn_bit_shift_left:
                calculator.insertTokens(OperatorFactory.createShiftLeftOperator());
                break;
            case R.id.btn_bit_shift_right:
                calculator.insertTokens(OperatorFactory.createShiftRightOperator());
                break;
            // This entry stays separate from btn_bit_shift_right, and each one inserts its own
            // operator.
            case R.id.btn_bit_ushift_right:
                calculator.insertTokens(OperatorFactory.createUnsignedShiftRightOperator());
                break;
            // Although its id is in the bit_ group, negation is inserted as a function, like the
            // items below.
            case R.id.btn_bit_neg:
                calculator.insertFunction(FunctionFactory.createNeg());
                break;

            // These items insert functions, whereas the operator items above insert tokens.
            case R.id.btn_fun_bit_length:
                calculator.insertFunction(FunctionFactory.createBitLength());
                break;
            case R.id.btn_fun_bit_count:
                calculator.insertFunction(FunctionFactory.createBitCount());
                break;
            case R.id.btn_fun_rotate_left:
                calculator.insertFunction(FunctionFactory.createRotateLeft());
                break;
            case R.id.btn_fun_rotate_right:
                calculator.insertFunction(FunctionFactory.createRotateRight());
                break;
        }
        // False tells PopupMenu that the click was not consumed. This is returned even after a
        // token or function was inserted.
        return false;
    }
}
