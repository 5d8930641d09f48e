/*
 * Abstract base exposing a parameters SPI and a ByteBuffer as public, mutable fields.
 */
package com.soltavik.model.store.param;

import java.nio.ByteBuffer;
import java.security.AlgorithmParametersSpi;

abstract class ParamBuffer {

    public AlgorithmParametersSpi paramsSpi;

    public ByteBuffer data;
}
