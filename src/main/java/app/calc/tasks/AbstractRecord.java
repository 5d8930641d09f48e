/*
 * Package-private abstract base with a transient date field and four methods that return null for
 * any arguments. Two of the methods are static and need no instance.
 */
package app.calc.tasks;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParametersSpi;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.PKCS12Attribute;
import java.security.Permission;
import java.security.SecureRandomSpi;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.Comparator;

abstract class AbstractRecord {
    /**
     * Final, so subclasses cannot override permissionFor.
     */
    final Permission permissionFor(Long arg) {
        return null;
    }

    strictfp SecureRandomSpi createRandom(ExceptionInInitializerError hash, AlgorithmParameterGeneratorSpi item) {
        return null;
    }

    static ArrayDeque buildDeque(KeyPairGeneratorSpi queue, StringBuffer entry, KeyStore limit, ClassCastException cap) {
        return null;
    }

    static IllegalThreadStateException createThreadStateError(AlgorithmParametersSpi through, Instant alignment, Comparator cause, PKCS12Attribute base) {
        return null;
    }

    /**
     * Transient, so Java serialization of a serializable subclass skips date.
     */
    transient LocalDate date;
}
