/*
 * Abstract base whose three methods ignore their arguments and return null; one is synchronized on
 * the instance.
 */
package expr.check;

import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.security.AlgorithmParameterGeneratorSpi;

abstract class PlaceholderBase {

    public IncompatibleClassChangeError toIncompatible(ClassFormatError e) {
        return null;
    }

    synchronized Void noOpSynchronized(BigDecimal decimal, AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

    public IntBuffer getIntBuffer() {
        return null;
    }
}
