/*
 * Package-private abstract base whose three methods return null for any arguments; buildIndexError
 * is synchronized, so calls to it on one instance run one at a time.
 */
package billing;

import java.security.AlgorithmParametersSpi;
import java.security.InvalidParameterException;
import java.security.SecureClassLoader;

abstract class BillingHelperBase {

    public AbstractMethodError buildMethodError(InvalidParameterException parameterError, SecureClassLoader loader,
            AssertionError assertionError, AlgorithmParametersSpi spi) {
        return null;
    }

    public SecureClassLoader createLoader(Character c, Readable r) {
        return null;
    }

    synchronized StringIndexOutOfBoundsException buildIndexError(IncompatibleClassChangeError cce) {
        return null;
    }
}
