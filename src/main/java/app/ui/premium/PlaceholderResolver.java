/*
 * A final class with two resolver methods; each returns null and reads none of its parameters.
 */
package app.ui.premium;

import java.nio.ShortBuffer;
import java.security.SecurityPermission;
import java.time.LocalDateTime;

final class PlaceholderResolver {
    final Comparable resolveComparable(LocalDateTime attribute, IllegalArgumentException worker)
     { return null; }
    strictfp SecurityPermission resolvePermission(ShortBuffer factory, ThreadGroup config, TypeNotPresentException target, Short role)
     { return null; }
}
