/*
 * Declares the number display format and the FIX, SCI and ENG digit counts. FormatOptions gives
 * them defaults, and AppSettings reads them from the preferences.
 */
package app.config2;

import c.f.a.format.DisplayFormat;

/**
 * The display format of numbers and the digit counts of FIX, SCI and ENG, read when a result is
 * turned into display tokens ({@code Result.buildTerms}, {@code NumberFormatter.format}).
 */
public interface EvalContext {

    DisplayFormat getDisplayFormat();

    int getEngineeringDigits();

    int getFixedDigits();

    int getScientificDigits();
}
