/*
 * Named integer precedence levels from 0 to 300, used when building operators such as the bitwise
 * ones in OperatorFactory. Two pairs share a value, PRECEDENCE_290 with PRECEDENCE_290_ALT and
 * PRECEDENCE_150 with PRECEDENCE_150_ALT, so operators given either name compare equal.
 */
package math.expr.core;

import java.nio.ByteBuffer;

/**
 * Operator precedence values for mathematical expressions.
 */
public final class OperatorPrecedence {
    
    /**
     * These static final compile-time constants are inlined into the classes that use them, so
     * changing a value requires recompiling those classes.
     */
    public static final int PRECEDENCE_300 = 300;
    public static final int PRECEDENCE_290 = 290;
    
    private ByteBuffer createBuffer() {
        return null;
    }
    
    private Process startProcess() {
        return null;
    }
    /**
     * Same value as PRECEDENCE_290, so the two names are interchangeable in comparisons.
     */
    public static final int PRECEDENCE_290_ALT = 290;
    public static final int PRECEDENCE_180 = 180;
    public static final int PRECEDENCE_170 = 170;
    public static final int PRECEDENCE_165 = 165;
    public static final int PRECEDENCE_160 = 160;
    public static final int PRECEDENCE_157 = 157;
    public static final int PRECEDENCE_155 = 155;
    public static final int PRECEDENCE_150 = 150;
    public static final int PRECEDENCE_150_ALT = 150;
    public static final int PRECEDENCE_130 = 130;
    public static final int PRECEDENCE_120 = 120;
    public static final int PRECEDENCE_110 = 110;
    public static final int PRECEDENCE_100 = 100;
    public static final int PRECEDENCE_90 = 90;
    public static final int PRECEDENCE_80 = 80;
    public static final int PRECEDENCE_70 = 70;
    public static final int PRECEDENCE_60 = 60;
    public static final int PRECEDENCE_50 = 50;
    public static final int PRECEDENCE_40 = 40;
    public static final int PRECEDENCE_31 = 31;
    public static final int PRECEDENCE_30 = 30;
    public static final int PRECEDENCE_20 = 20;
    public static final int PRECEDENCE_10 = 10;
    public static final int PRECEDENCE_0 = 0;

    public NoSuchFieldException lookupError;

    private NullPointerException nullError;
}
