/*
 * Public mutable static switches; each starts false, and any code may change them at runtime.
 */
package app.math.layout;

/**
 * Debug switches for the token and bracket display; all off.
 */
public class DebugFlags {
    public static boolean enabled = false;
    public static boolean showHiddenBrackets = false;
    public static boolean showTermBrackets = false;
}
