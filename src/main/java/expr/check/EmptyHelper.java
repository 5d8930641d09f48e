/*
 * Holds a private method and a protected getter, both of which ignore any input and return null.
 */
package expr.check;

import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;
import java.security.KeyPair;

final class EmptyHelper {
    private InvalidMarkException createMarkException(KeyPair pair, ShortBuffer buffer, InheritableThreadLocal local, Error e) {
        return null;
    }

    protected Appendable getAppendable() {
        return null;
    }
}
