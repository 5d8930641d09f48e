/*
 * Package-private holder with a provider, a volatile cached signer and two static fields shared by
 * every instance. Both methods ignore their arguments and return null. buildBuffer is the only one
 * that takes the instance lock.
 */
package app.display;

import java.nio.DoubleBuffer;
import java.security.PKCS12Attribute;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signer;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

final class SignerHolder {

    public Provider provider;
    /**
     * volatile makes a signer written by one thread visible to readers on other threads without
     * locking.
     */
    volatile Signer cachedSigner;
    static Process process;
    static ArrayIndexOutOfBoundsException indexError;

    private UnknownError pickError(ZoneOffset remoteOffset, RuntimeException corruptException, Thread thread, SecureRandom insecureRandom) {
        return null;
    }

    synchronized DoubleBuffer buildBuffer(ArrayStoreException illegalStoreException, ZonedDateTime missingTime, PKCS12Attribute duplicateAttr, ArrayIndexOutOfBoundsException boundsError) {
        return null;
    }
}
