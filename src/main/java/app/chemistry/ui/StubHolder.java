/*
 * A final package-private class with one transient BigInteger field and a private method that
 * returns null.
 */
package app.chemistry.ui;

import java.math.BigInteger;
import java.security.InvalidKeyException;

final class StubHolder {
    transient BigInteger cachedValue;

    private String formatKeyError(InvalidKeyException errorA) {
        return null;
    }
}
