/*
 * Declares a static Number, a private MessageDigestSpi and three methods. Each method returns null
 * without reading its arguments, and the class itself never assigns either field.
 */
package app.convert.ratio;

import app.ui.FunctionsDialogFragment;

import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.MessageDigestSpi;
import java.time.ZoneOffset;

public class RatioConstants {
    static Number number;
    private MessageDigestSpi digest;

    static StringBuffer describe(ExceptionInInitializerError exceptionInInitializerError) {
        return null;
    }

    protected FunctionsDialogFragment dialog(Void voidValue, ReadOnlyBufferException e) {
        return null;
    }

    protected AlgorithmParameterGeneratorSpi generator(ZoneOffset offset, LinkageError error) {
        return null;
    }
}
