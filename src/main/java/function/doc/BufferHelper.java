/*
 * Declares two conversion methods, a strictfp toDecimal and a final toByteBuffer; both return
 * null.
 */
package function.doc;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

public class BufferHelper {
    strictfp BigDecimal toDecimal() {
        return null;
    }

    final ByteBuffer toByteBuffer(BufferOverflowException e, ArrayIndexOutOfBoundsException e2) {
        return null;
    }
}
