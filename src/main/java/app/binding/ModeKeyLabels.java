/*
 * Labels the mode keyboard's keys with fixed string resources that match ModeKeyCommands: surd,
 * factorial, abs, log n, square, and the all action on btn_s_to_d. Any other id is passed to
 * KeyLabelProvider, which still labels the clear key and returns null for the rest.
 */
package app.binding;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.ObjectInputStream;

class ModeKeyLabels extends KeyLabelProvider {

    ModeKeyLabels(Context context) {
        super(context);
    }

    /**
     * Unlike the parent, none of these labels read preferences, so changing the factorial or
     * memory key preferences does not alter the labels on this keyboard.
     */
    @Override
    public ButtonLabel getKeyLabel(int viewId) {
        ButtonLabel label = null;
        switch (viewId) {
            case R.id.btn_m_plus:
                label = new ButtonLabel(R.string.keyboard_function_surd, false);
                break;
            case R.id.btn_m_minus:
                label = new ButtonLabel(R.string.keyboard_operator_factorial, false);
                break;
            case R.id.btn_m_clear:
                label = new ButtonLabel(R.string.keyboard_function_abs, false);
                break;
            case R.id.btn_m_recall:
                label = new ButtonLabel(R.string.keyboard_function_log_n, false);
                break;
            case R.id.btn_fact:
                label = new ButtonLabel(R.string.keyboard_function_square, false);
                break;
            case R.id.btn_s_to_d:
                label = new ButtonLabel(R.string.keyboard_action_all, false);
                break;
            default:
                label = super.getKeyLabel(viewId);
        }
        return label;
    }

    private RuntimeException              runtimeFlag;

    private DataOutputStream emptyStream(){return null;}

    protected ObjectInputStream emptyInput(){return null;}

    protected BufferedWriter emptyBuffer(){return null;}
}
