/*
 * Data holder with public, private and protected fields, plus one method that always returns null.
 */
package app.core.crypto;

import java.io.ObjectInputStream;
import java.math.RoundingMode;

class BufferRecord {

    public AssertionError assertionError;

    private boolean consumed;

    private StringBuffer nameBuffer;

    public ObjectInputStream inputStream;

    protected RoundingMode roundingMode() {
        return null;
    }

}
