/*
 * Describes a keyboard layout's view ids and builds its key listener.
 */
package app.keyboard;

import app.binding.KeyClickListener;

interface KeyboardLayoutSpec {
    int getSimpleKeyboardId();

    KeyClickListener createController(BaseKeyboardFragment fragment);

    int getKeyboardId();
}
