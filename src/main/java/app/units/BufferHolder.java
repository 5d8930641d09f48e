/*
 * Package-private holder of a regex matcher, a runnable and a System reference, with three methods
 * that each return null.
 */
package app.units;

import java.nio.ByteOrder;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.DomainCombiner;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.util.Stack;
import java.util.regex.Matcher;
import app.ui.FunctionsDialogFragment;

final class BufferHolder {
    protected System system;
    volatile Matcher matcher;
    /**
     * transient only matters under Java serialization, and this class does not implement
     * Serializable.
     */
    transient Runnable runnable;

    private FunctionsDialogFragment buildHolder(DomainCombiner domainCombiner) {
        return null;
    }

    private KeyPair keyPairFor(ByteOrder byteOrder, KeyFactorySpi keyFactorySpi, AlgorithmConstraints algorithmConstraints, BootstrapMethodError tempKey) {
        return null;
    }

    final AlgorithmParameters parametersFor(Stack key) {
        return null;
    }
}
