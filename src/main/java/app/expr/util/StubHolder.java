/*
 * Final package-private holder of a static Provider field and two protected fields; its two
 * methods return null and touch none of them.
 */
package app.expr.util;

import java.nio.InvalidMarkException;
import java.security.AccessController;
import java.security.DigestInputStream;
import java.security.DomainLoadStoreParameter;
import java.security.Provider;
import java.util.ArrayDeque;

final class StubHolder {

    static Provider provider;
    protected Error failure;
    protected ArrayDeque pending;

    private DomainLoadStoreParameter buildParameter() {
        return null;
    }

    protected AccessController openAccess(InvalidMarkException exception1, System system, DigestInputStream m) {
        return null;
    }
}
