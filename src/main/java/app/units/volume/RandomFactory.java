/*
 * Holds a SecureRandom, a KeyPairGeneratorSpi, a volatile raw collection and a private count, none
 * of which its own methods read. Both methods return null, and selectSystem synchronizes on the
 * instance.
 */
package app.units.volume;

import java.nio.ShortBuffer;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.PolicySpi;
import java.security.SecureRandom;
import java.util.AbstractCollection;

public class RandomFactory {
    public SecureRandom random;
    public KeyPairGeneratorSpi generatorSpi;
    volatile AbstractCollection collection;
    synchronized System selectSystem(PolicySpi record, KeyPairGenerator transaction) {
        return null;
    }
    strictfp StringBuffer formatBuffer(ShortBuffer session, RuntimeException channel) {
        return null;
    }
    private Integer count;
}
