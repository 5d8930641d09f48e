/*
 * Two bases together decide how "=" reads and shows a number: base, changed by the base keys, and
 * inputBase, taken from base whenever a new input starts in insertAt. setBase and setBitWidth also
 * redo what is on screen, by converting or re-evaluating a shown result. showBase writes the
 * status line after each change and on resume. Both bases are saved and restored with the rest of
 * the fragment's state.
 */
package calc.app.basen.ui;

import android.os.Bundle;
import android.view.View;

import app.calc.token.NumberToken;
import app.calc.token.TokenFactory;
import app.calculator.CalculatorContract;
import app.data.ExpressionList;
import app.display2.MatrixEvent;
import app.expr.util.ExpressionPrinter;
import app.math.rules.number.NumberBase;
import app.math.token.MathToken;
import app.menu.ExpressionBase;
import app.menu.ExpressionResult;
import app.menu.PopupMenuHelper;
import app.menu2.BaseSolveFragment;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.ui.button.ButtonKey;
import calc.async.AbstractTask;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;

import com.calculator.tool.fx350ex.R;

/**
 * The keyboard controller of BASE-N mode, with the keys its binder (CalculatorBinder) gives it:
 * x², x^, log and ln pick the base DEC, HEX, BIN or OCT, SHIFT 1 to 4 the word size, √ opens the
 * bitwise menu, and ALPHA with the keys of the letters A to F types those hexadecimal digits.
 * "=" goes to the mode's presenter (ExpressionEvaluator), which reads the input in the base it
 * was typed in and shows the result in the base picked now.
 */
public class Calculator extends BaseSolveFragment<CalculatorContract.Host, CalculatorContract.Presenter> {
    private static final String KEY_BASE = "KEY_BASE";
    private static final String KEY_INPUT_BASE = "KEY_INPUT_BASE";

    /**
     * The base picked last: the results are shown in it and new input is typed in it.
     */
    private NumberBase base = NumberBase.DECIMAL;
    /**
     * The base the input was typed in.
     */
    private NumberBase inputBase = NumberBase.DECIMAL;

    @Override
    protected CalcMode2 getMode() {
        return CalcMode.BASE_N;
    }

    /**
     * √: the bitwise menu (AND, OR, XOR, NOT, shifts, Neg, BitLength, BitCount, rotations).
     */
    public boolean pressSqrt() {
        // Without a presenter, or with no √ button in the activity, the key is reported as not
        // handled.
        View anchor = presenter == null ? null : presenter.getActivity().findViewById(R.id.btn_sqrt);
        if (anchor == null) return false;
        new PopupMenuHelper(this, presenter).showMenu(anchor);
        return true;
    }

    /**
     * SHIFT √: BASE-N has no command here.
     */
    public boolean pressShiftSqrt() {
        return false;
    }

    /**
     * ALPHA √: BASE-N has no command here.
     */
    public boolean pressAlphaSqrt() {
        return false;
    }

    public boolean pressOne() {
        return onOne();
    }

    public boolean pressTwo() {
        return onTwo();
    }

    public boolean pressThree() {
        return onThree();
    }

    public boolean pressFour() {
        return onFour();
    }

    /**
     * The x² key: DEC.
     */
    public boolean refreshSqrtKey() {
        return setBase(NumberBase.DECIMAL);
    }

    /**
     * The x^ key: HEX.
     */
    public boolean refreshOneKey() {
        return setBase(NumberBase.HEXADECIMAL);
    }

    /**
     * SHIFT x^: BASE-N has no command here.
     */
    public boolean refreshOneShiftKey() {
        return false;
    }

    /**
     * The log key: BIN.
     */
    public boolean refreshTwoKey() {
        return setBase(NumberBase.BINARY);
    }

    /**
     * SHIFT log: BASE-N has no command here.
     */
    public boolean refreshTwoShiftKey() {
        return false;
    }

    /**
     * The ln key: OCT.
     */
    public boolean refreshThreeKey() {
        return setBase(NumberBase.OCTAL);
    }

    /**
     * SHIFT ln: BASE-N has no command here.
     */
    public boolean refreshThreeShiftKey() {
        return false;
    }

    /**
     * SHIFT 1 to 4: the word size (kept in the settings); a shown result is worked out again in it.
     */
    public Boolean setBitWidth(NumberBase.BitWidth width) {
        // Returns false, and changes nothing, before a presenter is attached.
        if (presenter == null) return false;
        presenter.getLifecycle().setBitSize(width);
        showBase();
        // A shown result is not converted as in setBase but worked out again from the input, under
        // the bit size just set.
        if (isResultShown()) evaluate();
        return true;
    }

    /**
     * A shown result is shown in the new base; the input typed next is read in it.
     */
    private boolean setBase(NumberBase newBase) {
        base = newBase;
        // Only an ExpressionResult is converted; other results keep their form, though the status
        // line still changes.
        if (isResultShown() && lastResult instanceof ExpressionResult) {
            // The first output term is read as a NumberToken and rebuilt with the same value and
            // bit size but the new radix. A shown 255, for example, keeps the value 255 with radix
            // 16 after picking HEX.
            NumberToken number = (NumberToken) lastResult.getOutputTerms().get(0);
            lastResult = new ExpressionResult(new ExpressionList(
                    new NumberToken(number.getValue(), base.radix(), number.getBitSize())), base);
            // The converted result replaces lastResult, so a later base key converts it again.
            getHost().showNotice(lastResult);
        }
        showBase();
        return true;
    }

    /**
     * The status line: the base and the word size, e.g. "HEXADECIMAL(16 bits)".
     */
    private void showBase() {
        CalculatorContract.Host host = getHost();
        if (host != null && presenter != null) {
            host.setTitle(base.name() + "(" + presenter.getLifecycle().getBitMode().getBits() + " bits)");
        }
    }

    /**
     * A new input is typed in the base picked now.
     */
    @Override
    protected boolean insertAt(int cursorOffset, MathToken... tokens) {
        // inputBase changes only at the start of an input; picking a base halfway through leaves
        // it. So 10 typed in HEX, then DEC and "=", is read as hexadecimal 10 and shown as 16.
        if (isResultShown() || expression.isEmpty()) inputBase = base;
        return super.insertAt(cursorOffset, tokens);
    }

    /**
     * ALPHA with the key of A to F types that hexadecimal digit; STO and RCL act on the variable.
     */
    @Override
    public boolean onVariable(AbstractExpression variable) {
        // With recall set, or without ALPHA pending, the key goes to the superclass as usual.
        MathToken digit = buttonKey == ButtonKey.ALPHA && !recall ? hexDigit(variable.getKey()) : null;
        // A key that is not one of A to F also goes to the superclass, since hexDigit returns null
        // for it.
        return digit == null ? super.onVariable(variable) : insertAt(-1, digit);
    }

    private static MathToken hexDigit(String key) {
        switch (key) {
            case VariableRegistry.VARIABLE_A:
                return TokenFactory.digitA();
            case VariableRegistry.VARIABLE_B:
                return TokenFactory.digitB();
            case VariableRegistry.VARIABLE_C:
                return TokenFactory.digitC();
            case VariableRegistry.VARIABLE_D:
                return TokenFactory.digitD();
            case VariableRegistry.VARIABLE_E:
                return TokenFactory.digitE();
            case VariableRegistry.VARIABLE_F:
                return TokenFactory.digitF();
            default:
                return null;
        }
    }

    /**
     * "=": the input, with Ans and the variables by their values, from its base to the base picked
     * now, in the word size of the settings.
     */
    @Override
    public boolean evaluate(AbstractTask.Callback... callbacks) {
        // Nothing happens, and false is returned, for an empty input or a presenter that cannot
        // evaluate in a base.
        if (expression.isEmpty() || !(presenter instanceof ExpressionBase.Evaluator)) return false;
        if (isResultShown()) handleMatrixEvent(MatrixEvent.NORMAL);
        // startEvaluation comes first. The call below passes inputBase and base separately, so the
        // presenter reads in one and shows in the other.
        startEvaluation();
        ((ExpressionBase.Evaluator) presenter).evaluateAsync(ExpressionPrinter.print(expression, variable -> true),
                inputBase, base, resultCallback(callbacks));
        return true;
    }

    /**
     * S⇔D has no other form of a whole number to show: without a result it is "=".
     */
    @Override
    public boolean onFormatToggle() {
        // With a result shown, this does nothing and returns false.
        return !isResultShown() && evaluate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status line is written again whenever the fragment resumes.
        showBase();
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putSerializable(KEY_BASE, base);
        outState.putSerializable(KEY_INPUT_BASE, inputBase);
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        // Both bases are saved together, so only KEY_BASE is checked; without it, both fields keep
        // the values they hold.
        if (state != null && state.containsKey(KEY_BASE)) {
            base = (NumberBase) state.getSerializable(KEY_BASE);
            inputBase = (NumberBase) state.getSerializable(KEY_INPUT_BASE);
        }
    }
}
