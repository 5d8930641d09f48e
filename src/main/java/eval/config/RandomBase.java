/*
 * Package-private abstract base holding a secure-random provider plus transient thread-local and
 * error fields.
 */
package eval.config;

import java.nio.MappedByteBuffer;
import java.security.SecureRandomSpi;

abstract class RandomBase {
    private SecureRandomSpi secureRandom;

    transient NullPointerException nullError;
    transient ThreadLocal threadLocal;

    public MappedByteBuffer mappedBuffer(System s) {
        return null;
    }
}
