/*
 * Keyboard controller of the unit converter mode: it reports that mode, answers the S⇔D key with
 * the result of onFormatToggle and replaces the usual result saving.
 */
package unitconverter.ui;

import app.calculator.CalculatorContract;
import app.menu2.BaseSolveFragment;
import app.mode.CalcMode2;
import app.mode.ModeRegistry;
import app.result.Result;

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

    /**
     * The converter's history holds UnitConverterHistoryEntry records, which ConversionController
     * writes; a plain entry of this mode could not be read back.
     */
    @Override
    public void saveResult(Result result) {
        // Only the options are refreshed here; nothing is written to history from this class.
        updateOptions();
    }

    @Override
    protected CalcMode2 getMode() {
        return ModeRegistry.unitConverterMode;
    }
}
