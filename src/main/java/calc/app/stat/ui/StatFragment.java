package calc.app.stat.ui;

import app.calculator.CalculatorContract;
import app.menu2.BaseSolveFragment;
import app.mode.CalcMode2;
import app.mode.CalcMode;

/**
 * The keyboard controller of STAT mode. Until that mode's own keys come, it edits and evaluates
 * like COMPUTE.
 */
public class StatFragment extends BaseSolveFragment<CalculatorContract.Host, CalculatorContract.Presenter> {
    @Override
    protected CalcMode2 getMode() {
        return CalcMode.STAT;
    }
}
