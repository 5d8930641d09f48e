/*
 * Groups a volatile error field, a char buffer and one shared static holder.
 */
package eval.error;

import java.nio.CharBuffer;

public class CacheHolder {
    volatile StackOverflowError stackError;

    private CharBuffer charBuffer;
    static Cloneable cloneableHolder;
}
