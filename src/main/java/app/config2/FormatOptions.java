/*
 * Declares every option that evaluation and formatting can ask for. All members have defaults
 * except the three separator getters, so an implementer must supply only those. AppSettings
 * overrides the angle unit, exactness, output format, display format, digit counts, fraction mode,
 * bit mode, typeface and setBitSize with stored values. Every other member returns false, 0 or
 * null, and every setter ignores its argument unless overridden.
 */
package app.config2;

import android.graphics.Typeface;

import java.util.Collections;
import java.util.Set;

import app.math.rules.number.NumberBase.BitWidth;
import c.f.a.format.DisplayFormat;
import eval.config.AngleUnit;
import eval.config.OutputFormat;

/**
 * Options an evaluation is configured from ({@code EvaluateConfig.fromContext}) and a result is
 * formatted with. {@link AppSettings} answers them from the preferences.
 *
 * <p>The defaults of the evaluation options are the engine's own defaults, so options that set
 * nothing configure the engine as {@code EvaluateConfig.create()} does. The defaults of the digit
 * counts are the ones the number formatter uses without options.
 */
public interface FormatOptions extends EvalContext {

    // ---- read by EvaluateConfig.fromOptions

    default AngleUnit getAngleUnit() {
        // AppSettings replaces this RADIAN default with the stored unit, defaulting to DEGREE.
        return AngleUnit.RADIAN;
    }

    /**
     * True for exact (symbolic) results, false for decimal ones.
     */
    default boolean isSymbolic() {
        return true;
    }

    /**
     * Caching and a scale of 1 apply unless an implementer overrides them.
     */
    default boolean isUseCache() {
        return true;
    }

    default int getScale() {
        return 1;
    }

    default OutputFormat getOutputFormat() {
        return OutputFormat.NORMAL;
    }

    /**
     * Symbols kept instead of being evaluated.
     */
    default Set<String> getVariables() {
        // The empty set from Collections cannot be added to, so callers needing more symbols must
        // override this.
        return Collections.emptySet();
    }

    default String[] getIndependentVariables() {
        // A new empty array on each call.
        return new String[0];
    }

    default boolean isShowSteps() {
        return true;
    }

    default boolean isTrimZeros() {
        return true;
    }

    default boolean isDebug() {
        return false;
    }

    // ---- the S<=>D key of the equation modes

    default boolean isFractionMode() {
        // Fraction mode stays off and the setter below does nothing unless overridden, so an S<=>D
        // toggle has no effect on such an implementer.
        return false;
    }

    default void setFractionMode(boolean fractionMode) {
    }

    // ---- display format of numbers and digit counts of FIX, SCI and ENG

    @Override
    default DisplayFormat getDisplayFormat() {
        // NORMAL with 10 digits each, the same values as AppSettings' defaults.
        return DisplayFormat.NORMAL;
    }

    @Override
    default int getEngineeringDigits() {
        return 10;
    }

    @Override
    default int getFixedDigits() {
        return 10;
    }

    @Override
    default int getScientificDigits() {
        return 10;
    }

    // ---- number-format example of the settings screen

    /**
     * Separator of the thousands of the integer part, or null for none.
     */
    Character getDecimalSeparator();

    /**
     * The decimal point.
     */
    char getGroupingSeparator();

    /**
     * Separator of the thousandths of the fraction part, or null for none.
     */
    Character getThousandthSeparator();

    // ---- members of the fixed options (DefaultConfig); nothing reads them from AppSettings

    default boolean isFixedPrecision() {
        // From here on, getters return false, 0 or null and setters ignore their argument unless
        // overridden.
        return false;
    }

    default boolean useDecimal() {
        return false;
    }

    default boolean isScientific() {
        return false;
    }

    default boolean isEngineering() {
        return false;
    }

    default boolean isFraction() {
        return false;
    }

    default boolean isSimpleMode() {
        return false;
    }

    default boolean isNegativeSignHidden() {
        return false;
    }

    default boolean isPrefixed() {
        return false;
    }

    default boolean isRounded() {
        return false;
    }

    default boolean isSoundOn() {
        return false;
    }

    default int getMaxDigits() {
        return 0;
    }

    default boolean isKeyboardVisible() {
        return false;
    }

    default Typeface getTypeface() {
        return null;
    }

    default boolean isHighlighted() {
        return false;
    }

    default String getFractionSeparator() {
        return null;
    }

    default boolean isAutoSave() {
        return false;
    }

    /**
     * Returns null, unlike getDisplayFormat, which returns NORMAL.
     */
    default DisplayFormat getDisplayMode() {
        return null;
    }

    default void setFontSize(int fontSize) {
    }

    /**
     * AppSettings overrides this to store the word size.
     */
    default void setBitSize(BitWidth bitSize) {
    }

    default void setAngleUnit(AngleUnit angleUnit) {
    }

    default void setOutputMode(OutputFormat outputMode) {
    }

    default void setDisplayMode(DisplayFormat displayMode) {
    }

    default void setAngleUnitPrecision(DisplayFormat formatMode, int precision) {
    }

    default void setPrefix(String prefix) {
    }

    default void setGroupingEnabled(boolean useGrouping) {
    }

    default int getPrecision() {
        return 0;
    }

    default void setSuffix(String suffix) {
    }

    default void setTrailingZeros(boolean showTrailingZeros) {
    }

    default int getExponentDigits() {
        return 0;
    }

    default void setExponentPrefix(String exponentPrefix) {
    }

    default int getDisplayDigits() {
        return 0;
    }

    default void setExponentSuffix(String exponentSuffix) {
    }

    default boolean isEnabled() {
        return false;
    }

    default boolean isLocalized() {
        return false;
    }

    default boolean isCompact() {
        return false;
    }

    default boolean isAlwaysSigned() {
        return false;
    }

    default boolean isZeroPadded() {
        return false;
    }

    default boolean isStrict() {
        return false;
    }

    default boolean isMultiline() {
        return false;
    }

    default boolean isCached() {
        return false;
    }

    default boolean isAnimated() {
        return false;
    }

    default boolean isVibrating() {
        return false;
    }

    default AngleUnit getRoundingMode() {
        return null;
    }

    default OutputFormat getOutputMode() {
        return null;
    }

    default boolean isLogged() {
        return false;
    }

    default int getStartIndex() {
        return 0;
    }

    /**
     * AppSettings overrides this with the stored word size.
     */
    default BitWidth getBitMode() {
        return null;
    }
}
