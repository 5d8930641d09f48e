package unitconverter.ui;

import app.calculator.CalculatorContract;
import app.menu2.BaseSolveFragment;
import app.mode.CalcMode2;
import app.mode.ModeRegistry;

/**
 * The keyboard controller of the unit converter mode. Until that mode's own keys come, it edits
 * and evaluates like COMPUTE.
 */
public class ConverterPresenter extends BaseSolveFragment<CalculatorContract.Host, CalculatorContract.Presenter>
        implements BooleanSource {

    /**
     * The S⇔D key of the converter keyboard.
     */
    @Override
    public Boolean getValue() {
        return onFormatToggle();
    }

    @Override
    protected CalcMode2 getMode() {
        return ModeRegistry.unitConverterMode;
    }
}
