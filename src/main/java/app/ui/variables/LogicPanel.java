/*
 * Binds the logic and comparison keys: AND, OR, XOR, NOT, true and false. bindPanel finds each
 * button by id, attaches up to three descriptors keyed NORMAL, SHIFT and ALPHA, and registers the
 * button with the owning fragment. Every descriptor is built by the owner, from an OperatorFactory
 * operator, a ConstantFactory constant or a plain function name, so this panel holds no callbacks
 * of its own.
 */
package app.ui.variables;

import android.view.View;

import app.calc.operator.OperatorFactory;
import app.keyboard.BaseKeyboardFragment;
import c.f.a.misc.Converter;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import math.symbolic.core.ConstantFactory;

import com.calculator.tool.fx350ex.R;

import java.io.CharArrayReader;
import java.io.InterruptedIOException;

public class LogicPanel extends PanelBase implements Converter {

    public CharArrayReader charReader;
    public InterruptedIOException ioError;
    public Number number;

    public LogicPanel(BaseKeyboardFragment owner) {
        super(owner);
    }

    private String createLabel() {
        return null;
    }

    /**
     * A null frame returns false early. Buttons absent from the frame are skipped one by one, and
     * the method returns false in every case. The view argument is not read.
     */
    public Boolean bindPanel(Object view, View frame) {
        if (frame == null) {
            return false;
        }

        // BtnLogicAnd
        MultiButtonView btnLogicAnd = frame.findViewById(R.id.btn_logic_and);
        if (btnLogicAnd != null) {
            // The AND key pairs its logic operator with comparisons on the shifted layers: SHIFT
            // gives less-than and ALPHA less-or-equal. OR and XOR below follow the same pattern
            // with greater-than and with equal and not-equal.
            btnLogicAnd.addCommands(this.owner.createDescriptor(ButtonKey.NORMAL, OperatorFactory.createAnd()));
            btnLogicAnd.addCommands(this.owner.createDescriptor(ButtonKey.SHIFT, OperatorFactory.createLessThan()));
            btnLogicAnd.addCommands(this.owner.createDescriptor(ButtonKey.ALPHA, OperatorFactory.createLessOrEqual()));
            this.registerButton(btnLogicAnd);
        }

        // BtnLogicOr
        MultiButtonView btnLogicOr = frame.findViewById(R.id.btn_logic_or);
        if (btnLogicOr != null) {
            btnLogicOr.addCommands(this.owner.createDescriptor(ButtonKey.NORMAL, OperatorFactory.createOr()));
            btnLogicOr.addCommands(this.owner.createDescriptor(ButtonKey.SHIFT, OperatorFactory.createGreaterThan()));
            btnLogicOr.addCommands(this.owner.createDescriptor(ButtonKey.ALPHA, OperatorFactory.createGreaterOrEqual()));
            this.registerButton(btnLogicOr);
        }

        // BtnLogicXor
        MultiButtonView btnLogicXor = frame.findViewById(R.id.btn_logic_xor);
        if (btnLogicXor != null) {
            // XOR is passed as a name string rather than an OperatorFactory operator, while its
            // SHIFT and ALPHA layers are operators.
            btnLogicXor.addCommands(this.owner.createDescriptor(ButtonKey.NORMAL, "Xor"));
            btnLogicXor.addCommands(this.owner.createDescriptor(ButtonKey.SHIFT, OperatorFactory.createEqual()));
            btnLogicXor.addCommands(this.owner.createDescriptor(ButtonKey.ALPHA, OperatorFactory.createNotEqual()));
            this.registerButton(btnLogicXor);
        }

        // btnLogicNot
        MultiButtonView btnLogicNot = frame.findViewById(R.id.btn_logic_not);
        if (btnLogicNot != null) {
            // NOT is the only key in this panel built through createUnaryDescriptor rather than
            // createDescriptor. Its SHIFT and ALPHA layers are plain names.
            btnLogicNot.addCommands(this.owner.createUnaryDescriptor(ButtonKey.NORMAL, OperatorFactory.createLogicNot()));
            btnLogicNot.addCommands(this.owner.createDescriptor(ButtonKey.SHIFT, "Max"));
            btnLogicNot.addCommands(this.owner.createDescriptor(ButtonKey.ALPHA, "Min"));
            this.registerButton(btnLogicNot);
        }

        // btnLogicTrue
        MultiButtonView btnLogicTrue = frame.findViewById(R.id.btn_logic_true);
        if (btnLogicTrue != null) {
            // The true and false keys have no ALPHA layer. NORMAL takes a ConstantFactory constant
            // and SHIFT a named function.
            btnLogicTrue.addCommands(this.owner.createDescriptor(ButtonKey.NORMAL, ConstantFactory.createTrue()));
            btnLogicTrue.addCommands(this.owner.createDescriptor(ButtonKey.SHIFT, "Positive"));
            this.registerButton(btnLogicTrue);
        }

        // btnLogicFalse
        MultiButtonView btnLogicFalse = frame.findViewById(R.id.btn_logic_false);
        if (btnLogicFalse != null) {
            btnLogicFalse.addCommands(this.owner.createDescriptor(ButtonKey.NORMAL, ConstantFactory.createFalse()));
            btnLogicFalse.addCommands(this.owner.createDescriptor(ButtonKey.SHIFT, "Negative"));
            this.registerButton(btnLogicFalse);
        }
        return false;
    }

    @Override
    public Object convert(Object view, View frame) {
        return this.bindPanel(view, frame);
    }
}
