/*
 * Carries a public Long field and two helpers that return null. currentError synchronizes on the
 * instance.
 */
package app.calc.token;

import java.math.BigInteger;
import java.security.KeyStoreException;

public class ValueHolder
{
    public Long cachedValue;

    private KeyStoreException storeError;

    synchronized ArithmeticException currentError() {
        return null;
    }

    final BigInteger toBigInteger(VerifyError verifyError) {
        return null;
    }
}
