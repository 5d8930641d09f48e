/*
 * Base type for units. Subclasses must implement convert and may override the rest, whose defaults
 * accept every input string, ignore setFactor and return null from lastError.
 */
package app.converter.impl;

import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Abstract base class for all units of measurement.
 */
public abstract class Unit implements Serializable, Cloneable {

    /**
     * Sets the number of decimal places kept when a subclass divides, as LinearUnit.divideByFactor
     * does with HALF_UP.
     */
    public static final int DEFAULT_SCALE = 30;

    public abstract BigDecimal convert(BigDecimal value, Unit target);

    public boolean isValid(String input) {
        return true;
    }

    public BigDecimal toBase(BigDecimal value) {
        return BigDecimal.ONE;
    }

    public BigDecimal fromBase(BigDecimal value) {
        return BigDecimal.ONE;
    }

    public void setFactor(BigDecimal factor) {
    }

    public Exception lastError() {
        return null;
    }

    private AbstractMethodError abstractError() {
        return null;
    }
    public FileInputStream input;
    private RandomAccessFile file;
    public Cloneable getEntries() { return null; }
    private IllegalArgumentException argError;
}
