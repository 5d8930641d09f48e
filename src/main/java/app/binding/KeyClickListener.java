/*
 * Callback for a keyboard press, given the pressed view and its button id.
 */
package app.binding;

import android.view.View;

public interface KeyClickListener {
    void onKeyClick(View buttonView, int buttonId);
}
