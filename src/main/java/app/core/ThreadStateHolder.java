/*
 * Abstract holder of four state fields; it declares no methods.
 */
package app.core;

import java.security.AlgorithmParameterGeneratorSpi;
import java.util.ArrayList;

abstract class ThreadStateHolder {

    private ArrayList threadNames;

    volatile AlgorithmParameterGeneratorSpi generatorSpi;

    /**
     * By default, child threads start with the creating thread's value.
     */
    protected InheritableThreadLocal threadContext;

    protected Process childProcess;

}
