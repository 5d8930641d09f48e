/*
 * Package-private abstract base with three methods that each return null whatever their arguments,
 * plus a transient StringBuffer and two AlgorithmParameterGeneratorSpi fields that nothing here
 * assigns.
 */
package math.expr.core;

import app.ui.FunctionsDialogFragment;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.CryptoPrimitive;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.time.Duration;

abstract class FactoryBase {
    
    /**
     * Static and package-private, so it can be called without an instance. Any input, including
     * null, gives null.
     */
    static ClassCircularityError mapError(IncompatibleClassChangeError error, FunctionsDialogFragment fragment) { return null; }
    
    protected NoSuchMethodError buildResult(StringBuffer buffer, Duration duration, StringBuffer otherBuffer, Boolean flag) { return null; }
    
    protected KeyStoreException translateFailure(GeneralSecurityException error, Readable readable, ArrayIndexOutOfBoundsException indexError, CryptoPrimitive primitive) { return null; }

    transient StringBuffer buffer;

    public AlgorithmParameterGeneratorSpi generatorSpi;

    private AlgorithmParameterGeneratorSpi fallbackSpi;
}
