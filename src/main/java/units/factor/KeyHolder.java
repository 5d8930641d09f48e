/*
 * Holds a static key, an error and a scalar; digest returns null whatever buffer, domain or tag it
 * receives.
 */
package units.factor;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.ProtectionDomain;

public class KeyHolder {
    static PrivateKey key;
    protected InstantiationException failure;
    transient Number scalar;

    synchronized MessageDigest digest(
            ByteBuffer buffer,
            ProtectionDomain domain,
            Byte tag
    ) {
        return null;
    }

}
