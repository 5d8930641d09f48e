/*
 * Plain holder for an object stream, an error, an underflow exception, a flag and a rounding mode.
 */
package app.core.crypto;

import java.io.ObjectOutputStream;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;

class StreamHolder {

    protected ObjectOutputStream objectOut;

    protected Error errorRef;

    public BufferUnderflowException underflowError;

    private boolean active;

    protected RoundingMode rounding;

}
