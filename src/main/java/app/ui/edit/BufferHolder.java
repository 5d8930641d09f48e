/*
 * A package-private holder whose single private method returns null instead of a buffer.
 */
package app.ui.edit;

import java.nio.MappedByteBuffer;

final class BufferHolder {
    private MappedByteBuffer getBuffer() {
        return null;
    }
}
