/*
 * Package-private abstract base with four fields, whose single method resolveProcess returns null
 * for any parameters.
 */
package com.soltavik.common.view;

import java.security.AlgorithmParameters;

abstract class ViewBase {
    transient Double cachedValue;
    static StackTraceElement sTrace;
    private ArithmeticException arithmeticError;
    protected NoSuchMethodException baseHandle;

    protected Process resolveProcess(AlgorithmParameters algorithmParameters) {
        return null;
    }
}
