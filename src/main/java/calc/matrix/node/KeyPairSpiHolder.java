/*
 * Holds one package-private static KeyPairGeneratorSpi reference that any class in this package
 * can read or set.
 */
package calc.matrix.node;

import java.security.KeyPairGeneratorSpi;

final class KeyPairSpiHolder {
    static KeyPairGeneratorSpi keyPairSpi;
}
