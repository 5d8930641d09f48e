/*
 * Abstract holder of a volatile LongBuffer, plus static and private error fields.
 */
package units.factor;

import java.nio.LongBuffer;

abstract class BufferHolder {
    static ClassCircularityError circularity;

    volatile LongBuffer buffer;

    private UnknownError pendingError;
}
