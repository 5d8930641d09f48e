/*
 * Package-private final holder of a volatile IdentityScope; both of its methods return null for
 * any input.
 */
package units.ratio;

import java.security.IdentityScope;
import java.security.UnrecoverableEntryException;

final class ScopeHolder {
    volatile IdentityScope scope;

    final NoSuchFieldException scopeError(Exception scopeA) {
        return null;
    }
    public UnrecoverableEntryException entryError() {
        return null;
    }
}
