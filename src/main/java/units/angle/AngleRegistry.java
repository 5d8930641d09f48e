/*
 * Package-private final class with a static deque, a guard permission and a transient domain
 * combiner; both of its methods return null whatever arguments they receive.
 */
package units.angle;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DomainCombiner;
import java.security.Permission;
import java.security.ProtectionDomain;
import java.security.ProviderException;
import java.util.ArrayDeque;
import java.util.Comparator;

final class AngleRegistry {
    /**
     * Static, so one raw-typed deque is shared by every instance and its element type is
     * unchecked.
     */
    static ArrayDeque queue;
    protected Permission guard;
    transient DomainCombiner combiner;

    public BootstrapMethodError createError(AlgorithmParameterGeneratorSpi engineGenerateParameters) {
        return null;
    }

    strictfp ProtectionDomain createDomain(ProviderException p, LinkageError l, ExceptionInInitializerError e, Comparator c) {

        return null;
    }
}
