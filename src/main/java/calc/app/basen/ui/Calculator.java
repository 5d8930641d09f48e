package calc.app.basen.ui;

import app.calculator.CalculatorContract;
import app.math.rules.number.NumberBase;
import app.menu2.BaseSolveFragment;
import app.mode.CalcMode;
import app.mode.CalcMode2;

/**
 * The keyboard controller of BASE-N mode, with the keys its binder (CalculatorBinder) gives it.
 * Until that mode's own keys come, each key does what it does in COMPUTE.
 */
public class Calculator extends BaseSolveFragment<CalculatorContract.Host, CalculatorContract.Presenter> {

    @Override
    protected CalcMode2 getMode() {
        return CalcMode.BASE_N;
    }

    public boolean pressSqrt() {
        return onSquareRoot();
    }

    public boolean pressShiftSqrt() {
        return surd();
    }

    /**
     * ALPHA √ has no command in COMPUTE.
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
     * The x² key.
     */
    public boolean refreshSqrtKey() {
        return square();
    }

    /**
     * The power key.
     */
    public boolean refreshOneKey() {
        return onPower();
    }

    public boolean refreshOneShiftKey() {
        return surd();
    }

    /**
     * The ln key.
     */
    public boolean refreshTwoKey() {
        return ln();
    }

    public boolean refreshTwoShiftKey() {
        return onEPower();
    }

    /**
     * The °′″ key.
     */
    public boolean refreshThreeKey() {
        return insertAt(-1, app.math.token.TokenFactory.createDegree());
    }

    public boolean refreshThreeShiftKey() {
        return onDegreeConvert();
    }

    /**
     * SHIFT 1 to 4: the word size of BASE-N, which COMPUTE does not have.
     */
    public Boolean setBitWidth(NumberBase.BitWidth width) {
        return false;
    }
}
