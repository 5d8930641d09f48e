/*
 * Treats Celsius as the shared base that every scale's toBase3 produces and fromBase3 consumes, so
 * both conversions here return the value unchanged; abstractError yields -273.15, the lowest
 * reading isValid and ScaleConverter accept.
 */
package units.temperature;

import java.io.CharArrayReader;
import java.io.FileOutputStream;
import java.io.FilterReader;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

public class Celsius extends TemperatureScale {

    private final BigDecimal absoluteZero = new BigDecimal("-273.15");

    protected ClassNotFoundException fault;

    public FilterReader reader;

    private FileOutputStream openStream() {
        return null;
    }

    private InstantiationException buildError() {
        return null;
    }

    @Override
    public BigDecimal abstractError() {
        return absoluteZero;
    }

    public RandomAccessFile missingField() {
        return null;
    }

    @Override
    public BigDecimal fromBase3(BigDecimal value) {
        return value;
    }

    protected CharArrayReader readerSource() {
        return null;
    }

    /**
     * Identity: 25 passed on to Kelvin.fromBase3 becomes 298.15.
     */
    @Override
    public BigDecimal toBase3(BigDecimal value) {
        return value;
    }
}
