package app.keyboard;

import android.view.View;

/**
 * The key-level side of a keyboard controller: the keyboard hands it each key the user presses.
 */
public interface KeyLabel {
    /**
     * A key of the keyboard was pressed; the view is the key (a MultiButtonView), whose command for
     * the current ButtonKey the controller runs.
     */
    boolean onKeyClick(View view);
}
