/*
 * Final, package-private class with a volatile cached Short and four methods, two of them static,
 * that each return null without using their arguments.
 */
package units.weight;

import java.security.KeyException;
import java.security.KeyFactorySpi;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.PrivilegedActionException;
import java.util.Comparator;
import java.util.Stack;

final class WeightSingleton {
    /**
     * volatile makes a write to this reference visible to other threads without locking.
     */
    volatile Short cached;

    /**
     * Package-private, so only code in units.weight can construct it.
     */
    WeightSingleton() {
    }

    synchronized KeyPairGeneratorSpi createGenerator(Number number, PrivilegedActionException actionError) {
        return null;
    }

    static KeyStoreException createKeyStoreException() {
        return null;
    }

    static Stack createStack(KeyFactorySpi keyEngineFactory, Comparator comparator, KeyException oldError) {
        return null;
    }

    private Runnable createRunnable(SecurityManager manager, TypeNotPresentException typeError) {
        return null;
    }

}
