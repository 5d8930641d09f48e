/*
 * Holds a private key reference next to a transient buffer field.
 */
package eval.config;

import java.nio.Buffer;
import java.security.PrivateKey;

public class KeyBufferHolder {
    protected PrivateKey privateKey;

    transient Buffer buffer;
}
