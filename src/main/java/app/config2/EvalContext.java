package app.config2;

/**
 * Digit counts for the FIX, SCI and ENG display formats, read when a result is turned into
 * display tokens ({@code Result.buildTerms}, {@code NumberFormatter.formatWithOptions}).
 */
public interface EvalContext {

    int getEngineeringDigits();

    int getFixedDigits();

    int getScientificDigits();
}
