/*
 * Declares a package-private abstract helper with a transient buffer field and an error field,
 * both left unset here. Each of its three methods returns null whatever provider, buffer, date,
 * key representation, action or exception it is given. A caller therefore never receives a
 * LocalTime, thread-local or guarded object from it.
 */
package app.config;

import java.nio.CharBuffer;
import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.GuardedObject;
import java.security.KeyRep;
import java.security.KeyStoreException;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.time.LocalTime;
import java.time.MonthDay;

abstract class CryptoTimeHelper {
    transient CharBuffer charBuffer;
    protected ExceptionInInitializerError initError;

    static LocalTime localTimeFor(Provider provider, UnrecoverableEntryException error) {
        return null;
    }

    strictfp InheritableThreadLocal buildSchedule(AlgorithmParameterGeneratorSpi spi, ShortBuffer buffer, MonthDay day, KeyStoreException error) {
        return null;
    }

    final GuardedObject createGuardedObject(Comparable comparable, KeyRep rep, PrivilegedAction action, SignatureException error) {
        return null;
    }
}
