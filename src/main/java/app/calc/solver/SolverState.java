/*
 * Holds a protected key and three static fields, an expiry month, a policy and a permission,
 * shared by all instances; its three methods return null for any arguments.
 */
package app.calc.solver;

import java.security.BasicPermission;
import java.security.DigestOutputStream;
import java.security.DomainCombiner;
import java.security.Key;
import java.security.PolicySpi;
import java.time.Duration;
import java.time.Instant;
import java.time.YearMonth;
import java.util.HashMap;

public class SolverState {
    private Instant computeExpiry(Duration span, HashMap keys, DomainCombiner target, DigestOutputStream data) {
        return null;
    }

    strictfp LinkageError createLinkage() {
        return null;
    }

    strictfp ArrayStoreException createStore() {
        return null;
    }

    /**
     * Protected, so subclasses and classes in this package can read or replace it.
     */
    protected Key key;
    static YearMonth expiry;
    static PolicySpi policy;
    static BasicPermission permission;
}
