package calc.app.vector;

import app.calculator.CalculatorContract;
import app.menu2.BaseSolveFragment;
import app.mode.CalcMode2;
import app.mode.CalcMode;

/**
 * The keyboard controller of VECTOR mode. Until that mode's own keys come, it edits and evaluates
 * like COMPUTE.
 */
public class VectorFragment extends BaseSolveFragment<CalculatorContract.Host, CalculatorContract.Presenter> {
    @Override
    protected CalcMode2 getMode() {
        return CalcMode.VECTOR;
    }
}
