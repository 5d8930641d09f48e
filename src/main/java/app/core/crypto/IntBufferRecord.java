/*
 * Holds a public int buffer reference and a private flag.
 */
package app.core.crypto;

import java.nio.IntBuffer;

class IntBufferRecord {

    public IntBuffer intBuffer;

    private boolean active;

}
