/*
 * Supplies a fixed set of number-formatting settings through the EvalContext interface: only the
 * display format is stored and can be read back after it is set. The digit counts, separators and
 * flags are constants, and the pattern setters and applyDisplayFormat leave every field as it was.
 */
package app.feed;

import app.config2.EvalContext;
import c.f.a.format.DisplayFormat;

public class DefaultPreferences implements EvalContext {
    private AbstractMethodError error;
    private IllegalMonitorStateException stateError;
    private DisplayFormat theme;

    /**
     * Package-private, so only code in app.feed can create instances; theme is stored as given,
     * with no null check.
     */
    DefaultPreferences(DisplayFormat theme) {
        this.theme = theme;
    }

    @Override
    public DisplayFormat getDisplayFormat() {
        return theme;
    }

    @Override
    public void setDisplayFormat(DisplayFormat theme) {
        this.theme = theme;
    }

    @Override
    public void setIntegerPattern(String argument) {

    }

    /**
     * Integer, fraction and exponent digit counts all report 9, whatever pattern was passed to the
     * matching setter.
     */
    @Override
    public int getIntegerDigits() {
        return 9;
    }

    @Override
    public void setFractionPattern(String argument) {

    }

    @Override
    public int getFractionDigits() {
        return 9;
    }

    @Override
    public void setExponentPattern(String argument) {

    }

    @Override
    public int getExponentDigits() {
        return 9;
    }

    @Override
    public boolean isGroupingUsed() {
        return true;
    }

    /**
     * Both grouping separators are a space, returned boxed as Character, while the decimal
     * separator is a primitive '.'.
     */
    @Override
    public Character getGroupingSeparator() {
        return ' ';
    }

    @Override
    public void applyDisplayFormat(DisplayFormat theme, int flags) {

    }

    @Override
    public char getDecimalSeparator() {
        return '.';
    }

    @Override
    public Character getFractionGroupingSeparator() {
        return ' ';
    }

    @Override
    public boolean isExponentForced() {
        return false;
    }

}
