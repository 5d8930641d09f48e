/*
 * Abstract base holding a transient parameters SPI, a raw privileged action and a static name
 * shared by every instance.
 */
package com.soltavik.model.store.param;

import java.security.AlgorithmParametersSpi;
import java.security.PrivilegedExceptionAction;

abstract class ParamBase {

    transient AlgorithmParametersSpi paramSpi;

    protected PrivilegedExceptionAction action;

    static String paramName;
}
