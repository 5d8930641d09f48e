/*
 * Turns one key code and its key event into an array of integers.
 */
package app.binding;

import android.view.KeyEvent;

interface KeyTranslator {
    int[] translateKey(int keyCode, KeyEvent e);
}
