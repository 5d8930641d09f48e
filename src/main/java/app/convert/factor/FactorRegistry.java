/*
 * Holds three exception fields, one of them static, and a synchronized signer method that returns
 * null whatever GeneralSecurityException it receives.
 */
package app.convert.factor;

import java.security.CodeSigner;
import java.security.GeneralSecurityException;
import java.security.PrivilegedActionException;
import java.security.UnrecoverableKeyException;

public class FactorRegistry {
    static UnrecoverableKeyException keyException;
    public NumberFormatException formatException;
    private PrivilegedActionException actionException;

    synchronized CodeSigner signer(GeneralSecurityException generalSecurityException) {
        return null;
    }
}
