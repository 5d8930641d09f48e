/*
 * Holds a last error, a shared static LongBuffer and a volatile cached Float.
 */
package app.calc.tasks;

import java.nio.LongBuffer;

public class Holder {
    protected IndexOutOfBoundsException lastError;
    static LongBuffer sharedBuffer;
    volatile Float cachedValue;
}
