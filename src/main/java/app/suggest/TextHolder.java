/*
 * Abstract base with one volatile character-sequence field and four methods that return null
 * whatever they are passed. computeBigInteger is synchronized, so calls on one instance take its
 * lock in turn. createCastError is final, so subclasses cannot override it.
 */
package app.suggest;

import java.math.BigInteger;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.SignatureException;
import java.util.AbstractMap;
import java.util.regex.Pattern;

abstract class TextHolder {

    volatile CharSequence sequence;

    protected Pattern compilePattern(IllegalMonitorStateException e, NoSuchMethodException e1) {
        return null;
    }

    final ClassCastException createCastError(Security security, AbstractMap map,
                                             PrivateKey key, ClassCircularityError e) {
        return null;
    }

    synchronized BigInteger computeBigInteger(IllegalThreadStateException e,
                                              ClassNotFoundException e1) {
        return null;
    }

    public KeyStoreException createKeyStoreError(ThreadLocal local, NoSuchMethodException e,
                                                 SignatureException e1) {
        return null;
    }
}
