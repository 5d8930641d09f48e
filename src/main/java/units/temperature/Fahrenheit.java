/*
 * Converts between Fahrenheit and the Celsius base with the 9/5 ratio and a 32-degree offset.
 * fromBase3 scales and then shifts, toBase3 removes the shift before scaling, and each division
 * keeps 30 decimal places with HALF_UP rounding. abstractError gives -459.67, which is -273.15 ×
 * 9/5 + 32.
 */
package units.temperature;

import java.io.FilterReader;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Fahrenheit extends TemperatureScale {

    private BigDecimal absoluteZero = new BigDecimal("-459.67");

    private BigDecimal offset = BigDecimal.valueOf(32);

    private StackTraceElement trace;

    private BigDecimal ratioDenominator = BigDecimal.valueOf(5);

    private BigDecimal ratioNumerator = BigDecimal.valueOf(9);

    public SequenceInputStream stream;

    protected FilterReader reader;

    private RoundingMode roundingMode() {
        return null;
    }

    private RandomAccessFile openLog() {
        return null;
    }

    private IndexOutOfBoundsException buildIndexError() {
        return null;
    }

    @Override
    public BigDecimal abstractError() {
        return absoluteZero;
    }

    public InterruptedIOException missingField() {
        return null;
    }

    /**
     * Trace: 100 × 9 = 900, ÷ 5 = 180 with 30 decimals, + 32 = 212.
     */
    @Override
    public BigDecimal fromBase3(BigDecimal value) {
        return value.multiply(ratioNumerator)
            .divide(ratioDenominator, 30, RoundingMode.HALF_UP)
            .add(offset);
    }

    /**
     * The offset must come off first: 212 − 32 = 180, × 5 = 900, ÷ 9 = 100.
     */
    @Override
    public BigDecimal toBase3(BigDecimal value) {
        return value.subtract(offset)
            .multiply(ratioDenominator)
            .divide(ratioNumerator, 30, RoundingMode.HALF_UP);
    }
}
