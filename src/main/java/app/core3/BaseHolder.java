/*
 * Abstract base holding a key pair, a package reference and a failure value.
 */
package app.core3;

import java.nio.ReadOnlyBufferException;
import java.security.KeyPair;

abstract class BaseHolder {
    private KeyPair keys;
    volatile Package pkg;
    public ReadOnlyBufferException failure;
}
