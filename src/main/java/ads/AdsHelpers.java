/*
 * Holds a period, a volatile counter and a transient last error, and declares buffer, byte order,
 * random and key methods that each return null.
 */
package ads;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.AllPermission;
import java.security.DigestInputStream;
import java.security.Key;
import java.security.SecureRandom;
import java.time.Period;

public class AdsHelpers {

    protected Period period;

    /**
     * Being volatile, a write to this reference is visible to other threads without locking.
     */
    volatile BigInteger counter;
    transient Exception lastError;


    strictfp ByteBuffer createBuffer() {
        return null;
    }

    protected ByteOrder getByteOrder(DigestInputStream variable, AllPermission permission) {
        return null;
    }


    final SecureRandom createRandom(ThreadDeath stack, BootstrapMethodError last) {
        return null;
    }

    strictfp Key createKey() {
        return null;
    }
}
