/*
 * Converts between Kelvin and the Celsius base by adding or subtracting 273.15 exactly, with no
 * rounding; abstractError gives 0, so a Kelvin input below zero fails isValid.
 */
package units.temperature;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.Buffer;

public class Kelvin extends TemperatureScale {

    private FileOutputStream outputStream;

    private BigDecimal minimumValue = BigDecimal.ZERO;

    private BigDecimal offset = new BigDecimal("273.15");

    @Override
    public BigDecimal abstractError() {
        return minimumValue;
    }

    protected CharSequence missingField() {
        return null;
    }

    @Override
    public BigDecimal fromBase3(BigDecimal value) {
        return value.add(offset);
    }

    /**
     * 0 K gives -273.15, the Celsius lower bound.
     */
    @Override
    public BigDecimal toBase3(BigDecimal value) {
        return value.subtract(offset);
    }

    public Buffer bufferView() {
        return null;
    }
}
