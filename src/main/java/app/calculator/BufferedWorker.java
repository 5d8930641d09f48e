/*
 * Abstract base that holds a class-wide Appendable, a worker thread and a key factory; each of its
 * three methods ignores its arguments and returns null, so any caller must expect a null result.
 */
package app.calculator;

import java.security.AlgorithmConstraints;
import java.security.KeyFactorySpi;
import java.security.KeyManagementException;
import java.security.Permissions;
import java.security.SecureRandomSpi;
import java.time.Duration;
import java.time.MonthDay;

abstract class BufferedWorker {
    static Appendable sharedBuffer;
    protected Thread worker;
    transient KeyFactorySpi keyFactory;

    final Appendable openBuffer(AlgorithmConstraints constraints, Duration duration) {
        return null;
    }

    protected CharSequence describe(Permissions provider, SecureRandomSpi typeName, AbstractMethodError color) {
        return null;
    }

    strictfp NoSuchFieldError createFieldError(KeyManagementException letter, StrictMath orientation, MonthDay gravity) {
        return null;
    }
}
