/*
 * Supplies a fixed set of formatting and display settings through the FormatOptions interface.
 * Almost every getter returns a constant, so calling a setter first does not change what the
 * getters report. The only mutable state is the output mode. setOutputMode stores it,
 * getOutputMode returns it, and it starts as COMPLEX. All other setters have empty bodies, so
 * their arguments are discarded. Several getters return null (decimal separator, thousandth
 * separator, rounding mode and writer), so callers must handle null results.
 */
package app.config2;

import android.graphics.Typeface;

import app.math.rules.number.NumberBase.BitWidth;
import eval.config.AngleUnit;
import eval.config.OutputFormat;
import c.f.a.format.DisplayFormat;

import java.io.CharConversionException;
import java.io.StringWriter;
import java.nio.FloatBuffer;

public class DefaultConfig implements FormatOptions {
    /**
     * The only field that changes after construction. It holds COMPLEX until setOutputMode
     * replaces it, and a null argument is stored as given.
     */
    private OutputFormat outputMode = OutputFormat.COMPLEX;

    /** {@inheritDoc} */
    @Override
    public boolean isFixedPrecision() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean useDecimal() {
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isScientific() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isEngineering() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isFraction() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isSimpleMode() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isNegativeSignHidden() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isPrefixed() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isRounded() {
        return false;
    }

    @Override
    public boolean isSoundOn() {
        return true;
    }

    @Override
    public int getMaxDigits() {
        // A fixed limit of 32 digits; no setter in this class can change it.
        return 32;
    }

    @Override
    public boolean isKeyboardVisible() {
        return true;
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public String getFractionSeparator() {
        return "/";
    }

    @Override
    public boolean isAutoSave() {
        return false;
    }

    @Override
    public DisplayFormat getDisplayMode() {
        return DisplayFormat.NORMAL;
    }

    /**
     * Empty body: the value is dropped, and no getter here reflects it.
     */
    @Override
    public void setFontSize(int fontSize) {

    }

    @Override
    public void setBitSize(BitWidth bitSize) {

    }

    @Override
    public void setAngleUnit(AngleUnit defaultAngleUnit) {

    }

    @Override
    public void setOutputMode(OutputFormat outputMode) {
        // getOutputMode reads this back, so this is the one setter whose effect callers can
        // observe.
        this.outputMode = outputMode;
    }

    @Override
    public void setDisplayMode(DisplayFormat displayMode) {

    }

    @Override
    public void setAngleUnitPrecision(DisplayFormat formatMode, int precision) {

    }

    @Override
    public void setPrefix(String customPrefix) {

    }

    @Override
    public void setGroupingEnabled(boolean useGrouping) {

    }

    @Override
    public int getPrecision() {
        // Precision, exponent digits and display digits are independent constants that all happen
        // to be 10.
        return 10;
    }

    @Override
    public void setSuffix(String customSuffix) {

    }

    @Override
    public void setTrailingZeros(boolean showTrailingZeros) {

    }

    @Override
    public int getExponentDigits() {
        return 10;
    }

    @Override
    public void setExponentPrefix(String exponentPrefix) {

    }

    @Override
    public int getDisplayDigits() {
        return 10;
    }

    @Override
    public void setExponentSuffix(String exponentSuffix) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Character getDecimalSeparator() {
        // A null result means no decimal separator character is configured. Callers must check for
        // null before unboxing the Character.
        return null;
    }

    @Override
    public char getGroupingSeparator() {
        // The grouping separator is '.' even though the decimal separator above is null, so
        // callers cannot infer one separator from the other.
        return '.';
    }

    @Override
    public Character getThousandthSeparator() {
        return null;
    }

    @Override
    public boolean isLocalized() {
        return false;
    }

    @Override
    public boolean isCompact() {
        return false;
    }

    @Override
    public boolean isAlwaysSigned() {
        return false;
    }

    @Override
    public boolean isZeroPadded() {
        return false;
    }

    @Override
    public boolean isStrict() {
        return false;
    }

    @Override
    public boolean isMultiline() {
        return false;
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public boolean isVibrating() {
        return false;
    }

    @Override
    public AngleUnit getRoundingMode() {
        // Returns null despite the AngleUnit return type, so callers must treat a missing rounding
        // mode as a valid result.
        return null;
    }

    @Override
    public OutputFormat getOutputMode() {
        return outputMode;
    }

    @Override
    public boolean isLogged() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getStartIndex() {
        return 0;
    }

    @Override
    public BitWidth getBitMode() {
        return BitWidth.BIT_32;
    }

    /**
     * This field and the three below are never assigned in this class, so they stay null unless a
     * subclass sets the protected errorReport.
     */
    private FloatBuffer buffer;

    protected CharConversionException errorReport;

    private String separator;

    private NoSuchMethodException lastError;

    public StringWriter getWriter() {
        // Always returns null; callers get no writer from this class.
        return null;
    }
}
