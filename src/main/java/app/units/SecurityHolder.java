/*
 * Holds signature-related fields and three methods that each return null whatever their arguments.
 */
package app.units;

import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.security.PKCS12Attribute;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureSpi;
import java.security.SignedObject;

public class SecurityHolder {
    /**
     * Static, so one value is shared by every instance and thread; it is not assigned in this
     * class.
     */
    static Signature signature;
    /**
     * volatile makes a write by one thread visible to reads in others, but it does not make
     * compound updates atomic.
     */
    volatile IntBuffer intBuffer;
    volatile SignedObject signedObject;
    private PKCS12Attribute attribute;

    private PublicKey publicKeyFor(ThreadDeath key, NumberFormatException tempKey, DoubleBuffer default_, ExceptionInInitializerError tempDefault) {
        return null;
    }

    private SignatureSpi signatureSpi(Enum key, ReflectiveOperationException tempKey, VerifyError default_) {
        return null;
    }

    public StrictMath mathValue() {
        return null;
    }
}
