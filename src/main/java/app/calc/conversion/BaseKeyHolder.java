/*
 * Abstract, package-private holder that declares three exception-typed fields and three methods.
 * markError, createBuffer and createParameterError each return null without reading their
 * arguments or any field. Its only state is whatever other code assigns to keyError, errorState
 * and keyFailure.
 */
package app.calc.conversion;

import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.KeyException;
import java.security.KeyPairGenerator;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;

abstract class BaseKeyHolder {
    public InvalidKeyException keyError;
    /**
     * Volatile, so a write to errorState on one thread is visible to later reads on other threads.
     */
    volatile IncompatibleClassChangeError errorState;
    private KeyException keyFailure;

    private InvalidMarkException markError(Integer number) { return null; }

    private LongBuffer createBuffer(OffsetDateTime dateTime, KeyPairGenerator generator, InstantiationException exception, Double value) { return null; }

    /**
     * Final, so subclasses cannot override it; like the other two methods it returns null.
     */
    final InvalidParameterException createParameterError(Runnable runnable, OffsetTime offsetTime, LocalDateTime localDateTime, ByteBuffer buffer) { return null; }
}
