/*
 * Holds exact decimal factors as public static final BigDecimal values, each built from a string
 * so no binary rounding enters it. Unit constructors multiply these together to form conversion
 * factors. BigDecimal multiplication adds scales, so each string's scale carries into every
 * product: SECONDS_PER_HOUR (scale 0) times CENTI (scale 2) gives 36.00.
 */
package app.converter.impl;

import java.io.FilterWriter;
import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

/**
 * Constants used throughout the conversion calculations.
 */
public class Constants {

    // Numerical constants
    public static final BigDecimal TEN = new BigDecimal("10");
    public static final BigDecimal HUNDRED = new BigDecimal("100");
    public static final BigDecimal THOUSAND = new BigDecimal("1000");
    // Metric prefixes
    public static final BigDecimal MICRO = new BigDecimal("0.000001");
    public static final BigDecimal MILLI = new BigDecimal("0.001");
    public static final BigDecimal CENTI = new BigDecimal("0.01");
    public static final BigDecimal DECI = new BigDecimal("0.1");
    /**
     * DECA, HECTO and KILO refer to the very same objects as TEN, HUNDRED and THOUSAND, so an
     * identity comparison between them is true.
     */
    public static final BigDecimal DECA = TEN;
    public static final BigDecimal HECTO = HUNDRED;
    public static final BigDecimal KILO = THOUSAND;

    // Day/week
    public static final BigDecimal DAYS_PER_WEEK = new BigDecimal("7");

    // Length conversions
    public static final BigDecimal INCH_IN_METERS = new BigDecimal("0.0254");
    public static final BigDecimal FOOT_IN_METERS = new BigDecimal("0.3048");
    public static final BigDecimal METERS_PER_MILE = new BigDecimal("1609.344");
    public static final BigDecimal YARD_IN_METERS = new BigDecimal("0.9144");

    // Large scientific prefixes
    public static final BigDecimal MEGA = new BigDecimal("1000000");
    public static final BigDecimal GIGA = new BigDecimal("1000000000");
    public static final BigDecimal TERA = new BigDecimal("1000000000000");
    public static final BigDecimal PETA = new BigDecimal("1000000000000000");
    public static final BigDecimal EXA = new BigDecimal("1000000000000000000");
    /**
     * ZETTA and YOTTA exceed the range of long; BigDecimal keeps them exact, but longValueExact on
     * either throws ArithmeticException.
     */
    public static final BigDecimal ZETTA = new BigDecimal("1000000000000000000000");
    public static final BigDecimal YOTTA = new BigDecimal("1000000000000000000000000");
    // Additional convenience aliases
    public static final BigDecimal MILLI_ALIAS = MILLI;
    public static final BigDecimal HUNDREDTH = CENTI;

    // Time conversions
    public static final BigDecimal SECONDS_PER_MINUTE = new BigDecimal("60");
    public static final BigDecimal SECONDS_PER_HOUR = new BigDecimal("3600");
    // Small scientific prefixes
    public static final BigDecimal NANO = new BigDecimal("0.000000001");
    public static final BigDecimal TENTH_MILLI = new BigDecimal("0.0001");
    public static final BigDecimal PICO = new BigDecimal("0.000000000001");
    public static final BigDecimal FEMTO = new BigDecimal("0.000000000000001");
    public static final BigDecimal ATTO = new BigDecimal("0.000000000000000001");
    public static final BigDecimal ZEPTO = new BigDecimal("0.000000000000000000001");
    public static final BigDecimal YOCTO = new BigDecimal("0.000000000000000000000001");
    /**
     * NANO_ALIAS is a separate object equal to NANO in value and scale, so equals and compareTo
     * both match it while == does not.
     */
    public static final BigDecimal NANO_ALIAS = new BigDecimal("0.000000001");
    protected NotSerializableException notSerialError;
    private Runtime runtime() { return null; }
    protected MappedByteBuffer mappedBuffer() { return null; }
    protected Appendable appendable() { return null; }
    public FilterWriter writer() { return null; }
}
