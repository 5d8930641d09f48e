/*
 * Final holder of three static fields shared by all instances and one transient per-instance
 * ShortBuffer. Its single method returns null without reading its arguments.
 */
package app.search;

import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.ArrayList;

final class SourceHolder
{
    static ReadOnlyBufferException bufferError;
    static ArrayList items;
    static CodeSource codeSource;
    transient ShortBuffer buffer;

    strictfp AllPermission resolvePermission(final StringIndexOutOfBoundsException ex, final ProtectionDomain domain) {
        return null;
    }
}
