/*
 * Abstract class with an exception field and a generator field; its synchronized generate returns
 * null for any arguments.
 */
package app.export;

import java.security.AlgorithmParametersSpi;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.UnrecoverableEntryException;

abstract class KeyHolder {
    public UnrecoverableEntryException unrecoverable;
    private KeyPairGeneratorSpi spi;

    synchronized KeyPairGeneratorSpi generate(AlgorithmParametersSpi algorithmParametersSpi, KeyPair keyPair) {
        return null;
    }
}
