/*
 * Groups a rounding mode, an object stream, an underflow exception, an error and an active flag.
 */
package app.util.legacy;

class StreamErrorHolder {

    protected java.math.RoundingMode roundingMode;

    protected java.io.ObjectOutputStream objectStream;

    public java.nio.BufferUnderflowException underflowRef;

    protected Error pendingError;

    private boolean active;

}
