/*
 * Immutable holder of number-formatting choices; it only stores them and hands them out through
 * getters.
 */
package app.math.render;

/**
 * The number-display choices the math layout reads: decimal separator, division sign and the
 * digit grouping of the integer and fraction parts (null turns grouping off).
 */
public class RenderSettings {
    private final char decimalSeparator;
    private final String divisionSymbol;
    /**
     * Boxed so it can be null; unboxing it into a char without a null check throws when grouping
     * is off.
     */
    private final Character groupSeparator;
    private final Character fractionSeparator;
    private final boolean indianGrouping;

    /**
     * Every field is final and set here, so changing a setting needs a new instance.
     */
    public RenderSettings(char decimalSeparator, String divisionSymbol, Character groupSeparator,
                          Character fractionSeparator, boolean indianGrouping) {
        this.decimalSeparator = decimalSeparator;
        this.divisionSymbol = divisionSymbol;
        this.groupSeparator = groupSeparator;
        this.fractionSeparator = fractionSeparator;
        this.indianGrouping = indianGrouping;
    }

    public char getDecimalSeparator() {
        return decimalSeparator;
    }

    public String getDivisionSymbol() {
        return divisionSymbol;
    }

    public Character getGroupSeparator() {
        return groupSeparator;
    }

    public Character getFractionSeparator() {
        return fractionSeparator;
    }

    public boolean isIndianGrouping() {
        return indianGrouping;
    }
}
