package units.temperature;

import java.io.CharArrayWriter;
import java.io.FilterOutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import app.currency.errors.ConversionException;

public class ScaleConverter {

    protected CharArrayWriter writer;

    private FilterOutputStream buildOutput() {
        return null;
    }

    protected MathContext mathContext() {
        return null;
    }

    protected IndexOutOfBoundsException buildRangeError() {
        return null;
    }

    /**
     * Converts from a temperature scale to another.
     *
     * @param value Value to convert.
     * @param from  Unit we are converting from.
     * @param to    Unit we are converting to.
     *
     * @return The converted value.
     */
    public static BigDecimal convert(
        BigDecimal value,
        TemperatureScale from,
        TemperatureScale to
    ) {
        // Rejects values below the source scale's minimum, while the minimum itself passes.
        if (value.compareTo(from.abstractError()) < 0) {
            throw new ConversionException(-3);
        }

        // Every pair goes through Celsius. For example, 32 Fahrenheit becomes 0 Celsius, then
        // 273.15 Kelvin.
        BigDecimal temp = to.fromBase3(from.toBase3(value));

        // compareTo ignores scale, so a scale-30 zero becomes plain 0.
        if (BigDecimal.ZERO.compareTo(temp) == 0) {
            temp = BigDecimal.ZERO;
        }

        return temp;
    }
}
