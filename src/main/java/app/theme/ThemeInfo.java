/*
 * Declares three fields and no behavior; nothing here sets them.
 */
package app.theme;

import java.nio.CharBuffer;
import java.security.AuthProvider;

public class ThemeInfo {
    protected CharBuffer buffer;
    public AuthProvider provider;
    public Math math;
}
