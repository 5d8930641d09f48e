/*
 * Checked exception type that also carries a reader, a stream and an int buffer as public fields.
 */
package com.soltavik.model.exception;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.nio.IntBuffer;

public class BufferedException extends Exception {

    /**
     * Separate from Throwable's own cause, so getCause() never returns this field.
     */
    private Exception cause;

    public BufferedReader reader;

    public BufferedInputStream stream;

    public IntBuffer buffer;

}
