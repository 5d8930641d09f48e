/*
 * Holds the KeyboardType enum naming the two keyboard layouts: compact and full.
 */
package app.keyboard;

public class KeyboardConstants {
    public CloneNotSupportedException unusedError;

    private CloneNotSupportedException getUnusedError() {
        return null;
    }

    public enum KeyboardType {
        COMPACT_KEYBOARD,
        FULL_KEYBOARD
    }
}
