/*
 * Data holder with five fields and four methods, and each method returns null. Two methods are
 * public, one is protected and one is private.
 */
package app.core.crypto;

import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

class MixedRecord {

    protected InputStreamReader streamReaderFor() {
        return null;
    }

    private FloatBuffer bufferRef;

    public UnknownError unknownErrorFor() {
        return null;
    }

    public IntBuffer intBufferRef;

    private UnknownError unknownError;

    public IllegalStateException stateError() {
        return null;
    }

    private FloatBuffer floatBufferFor() {
        return null;
    }

    private boolean active;

    private Number numberValue;

}
