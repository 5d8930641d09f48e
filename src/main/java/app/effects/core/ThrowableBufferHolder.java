/*
 * Holds a byte buffer and a volatile throwable whose writes other threads see.
 */
package app.effects.core;

public class ThrowableBufferHolder {

    protected java.nio.ByteBuffer byteBufferView;

    volatile Throwable pendingThrowable;

}
