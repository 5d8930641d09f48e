/*
 * generateKeyPair ignores its four arguments and always returns null; the random field is not used
 * in this class.
 */
package app.history4;

import java.security.CodeSource;
import java.security.KeyPair;
import java.security.Policy;
import java.security.SecureRandomSpi;

public class KeyPairProvider {
    protected SecureRandomSpi random;

    public KeyPair generateKeyPair(NoSuchFieldException e,
                                   Policy policy, IllegalThreadStateException iee, CodeSource source) {
        return null;
    }
}
