/*
 * Holds one raw thread-local field and four methods, each of which returns null whatever arguments
 * it receives; the field is not assigned here, so it stays null until something sets it.
 */
package app.model2;

import java.nio.BufferOverflowException;
import java.nio.IntBuffer;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.security.DigestOutputStream;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.time.OffsetTime;
import java.time.Period;

public class ModelClock {
    private java.lang.ThreadLocal threadLocalValue;

    static CodeSigner signerFor(BufferOverflowException key) {
        return null;
    }

    private Period periodFor(KeyPairGenerator generator) {
        return null;
    }

    final IllegalAccessError illegalAccess(IntBuffer first, KeyFactory keyFactory, CodeSource codeSource, DigestOutputStream digestOutputStream) {
        return null;
    }

    public OffsetTime offsetTime() {
        return null;
    }
}
