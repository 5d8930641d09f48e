/*
 * Converts a typed value from one unit into another on the converter screen. The unit pickers set
 * sourceUnit and targetUnit. Until both are set, evaluateWithMode evaluates exactly as the
 * calculator does. Once both are set, it captures the two units, runs convert as a task through
 * evaluateWithConfig, and on success writes a history entry before passing the result on. convert
 * prints and parses the input, evaluates it numerically, converts the number with the source
 * unit's converter and builds a token list for the converted value.
 */
package unitconverter.ui;

import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.math.BigDecimal;

import app.calc.operator.OperatorFactory2;
import app.calc.token.NumberToken;
import app.calculator.CalculatorPresenter;
import app.converter.history.UnitConverterHistoryEntry;
import app.converter.impl.Unit;
import app.currency.errors.ConversionException;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.history2.JsonHistoryStore;
import app.keyboard.SimpleKeyboardFragment;
import app.math.rules.EvalFactory;
import app.mode.ModeRegistry;
import app.model.ConversionUnit;
import app.result.Result;
import app.result.RoundedDecimalResult;
import calc.async.AbstractTask;
import eval.config.EvaluateConfig;
import expr.check.ExpressionValidator;

/**
 * Presenter of the unit converter screen. "=" evaluates the input to a number, checks it against
 * the source unit, converts it into the target unit, shows the converted value and writes the
 * conversion to the converter's history.
 */
public class ConversionController extends CalculatorPresenter {
    /**
     * Both units are null until they are picked and are read again on each evaluation.
     */
    private ConversionUnit sourceUnit;
    private ConversionUnit targetUnit;

    public ConversionController(AppCompatActivity activity, ExpressionDisplayFragment display,
                                SimpleKeyboardFragment keyboard) {
        super(activity, display, keyboard);
    }

    /**
     * The source unit was picked.
     */
    public void openConstant(ConversionUnit unit) {
        this.sourceUnit = unit;
    }

    /**
     * The target unit was picked.
     */
    public void openEditor(ConversionUnit unit) {
        this.targetUnit = unit;
    }

    /**
     * The value handed over from the calculator becomes the input.
     */
    public void setInitialValue(ExpressionList value) {
        getDisplay().setExpressions(value);
    }

    /**
     * Until both units are known the input is evaluated as on the calculator.
     */
    @Override
    public void evaluateWithMode(final ExpressionList expressions, final AbstractTask.Callback callback,
                                 EvaluateConfig mode) {
        if (sourceUnit == null || targetUnit == null) {
            super.evaluateWithMode(expressions, callback, mode);
            return;
        }
        // The units are copied into final locals, so picking another unit while the task runs
        // changes neither this conversion nor its history entry.
        final ConversionUnit source = sourceUnit;
        final ConversionUnit target = targetUnit;
        AbstractTask.TaskFactory factory = new AbstractTask.TaskFactory() {
            @Override
            public Result createTask(ExpressionList input, EvaluateConfig config) {
                return convert(input, config, source, target);
            }
        };
        evaluateWithConfig(expressions, factory, mode, new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result result) {
                // History is written only on success, and before the caller's callback runs.
                saveHistory(expressions, result, source, target);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception error) {
                callback.onError(error);
            }
        });
    }

    /**
     * The input's value in the source unit, converted into the target unit. The result holds the
     * converted value as its input too, so switching its form (S⇔D) keeps the converted value.
     */
    public static Result convert(ExpressionList input, EvaluateConfig config, ConversionUnit source,
                                 ConversionUnit target) {
        ExpressionValidator.validate(input);
        EvalFactory factory = EvalFactory.getInstance();
        // The input is printed with the given config, parsed and evaluated to a double.
        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 stays 0.1.
        BigDecimal value = BigDecimal.valueOf(
                factory.numeric().evaluate(factory.parse(ExpressionPrinter.print(input, config))));

        // A unit family's own error (such as a temperature below absolute zero) comes first.
        Unit from = source.getConverter();
        BigDecimal converted = from.convert(value, target.getConverter());
        // Validity is checked after the conversion, on the input value written as a plain string;
        // an invalid value ends in a generic conversion error.
        if (!from.isValid(value.toPlainString())) {
            throw new ConversionException(ConversionException.ErrorCodes.GENERIC_ERROR);
        }

        ExpressionList output = new ExpressionList();
        // The sign is written as a prefix negative operator, so -40 becomes the negative operator
        // followed by 40.
        if (converted.signum() < 0) {
            output.add(OperatorFactory2.negativeOperator());
            converted = converted.negate();
        }
        // Trailing zeros are stripped and the plain string is used, so 1500.00 becomes "1500"
        // rather than "1.5E+3".
        output.add(new NumberToken(converted.stripTrailingZeros().toPlainString()));
        // The same list is passed twice, so the result's input term is the converted value as
        // well.
        return new RoundedDecimalResult(output, output);
    }

    private void saveHistory(ExpressionList input, Result result, ConversionUnit source,
                             ConversionUnit target) {
        UnitConverterHistoryEntry entry = new UnitConverterHistoryEntry(input, result.getOutputTerms());
        entry.setCategoryCode(source.getCategory().getCode());
        entry.setSourceUnitCode(source.getCode());
        entry.setTargetUnitCode(target.getCode());
        entry.setSourceValue(input);
        try {
            // A failed history write is only printed; the conversion result still reaches the
            // callback.
            new JsonHistoryStore(activity, ModeRegistry.unitConverterMode).save(entry);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
