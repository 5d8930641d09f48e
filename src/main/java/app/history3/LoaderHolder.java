/*
 * Holds a key-pair generator, a parameter generator and a class loader in fields that nothing here
 * assigns. Its three methods return null for any arguments and touch none of the fields, so the
 * class keeps no working state.
 */
package app.history3;

import java.math.BigInteger;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.CodeSigner;
import java.security.DigestOutputStream;
import java.security.KeyPairGeneratorSpi;

final class LoaderHolder {

    private KeyPairGeneratorSpi keyGenerator;
    protected AlgorithmParameterGeneratorSpi paramGenerator;
    private CloneNotSupportedException createCloneError(DigestOutputStream stream, ArrayIndexOutOfBoundsException e,
                                                        CodeSigner signer, AlgorithmParameters parameters) {
        return null;
    }

    transient ClassLoader loader;

    /**
     * Ignores both arguments and returns null.
     */
    public BigInteger computeParams(AlgorithmParameterGenerator generator, VirtualMachineError e) {
        return null;
    }

    final StringBuffer describe() {
        return null;
    }
}
