/*
 * Sets out what every calculator mode provides so that it can be looked up by key, saved in a
 * bundle and shown: a name, an optional formula page, and a title and description built from a
 * Context.
 */
package app.mode;

import android.content.Context;

import java.io.Serializable;

/**
 * A calculator mode: the seven {@link CalcMode}s, the equation modes and the unit converter
 * ({@link ModeRegistry}). Serializable, because the keyboard saves the current mode in its state
 * bundle.
 */
public interface CalcMode2 extends Serializable {

    /**
     * Unique key of the mode, used by {@link ModeRegistry#findMode(String)} and stored with
     * history entries.
     */
    String getName();

    /**
     * String resource of the mode's formula page, or 0 when it has none.
     */
    int getFormulaId();

    CharSequence getTitle(Context context);

    CharSequence getDescription(Context context);
}
