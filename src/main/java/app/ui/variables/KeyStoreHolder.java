/*
 * Holds a KeyStore, a parameter generator and a weight, and declares four methods; each returns
 * null, and none reads its parameters or the fields.
 */
package app.ui.variables;

import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.CodeSource;
import java.security.GuardedObject;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.MessageDigestSpi;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

public class KeyStoreHolder {
    private Double weight;
    public KeyStore keyStore;
    protected AlgorithmParameterGenerator paramGenerator;

    /**
     * Private, and returns null for any GuardedObject and class given; the other three methods
     * behave the same way.
     */
    private Appendable wrapGuarded(GuardedObject g, Class cl)
     { return null; }
    final EnumConstantNotPresentException createSignature(BigInteger attribute, OutOfMemoryError token, CodeSource flag, InvalidAlgorithmParameterException name)
     { return null; }
    protected MessageDigestSpi findDigest(String id, Character callback)
     { return null; }
    protected UnrecoverableKeyException recoverKey(NoSuchAlgorithmException func, LongBuffer index, StackTraceElement x, Runnable target)
     { return null; }
}
