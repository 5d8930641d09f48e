/*
 * Package-private abstract base whose two final methods return null for any arguments;
 * mappedBuffer is transient, so Java serialization would skip it.
 */
package compat;

import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.security.NoSuchProviderException;
import java.time.Period;

abstract class SessionBase {

    private Class type;
    transient MappedByteBuffer mappedBuffer;
    private Math mathHelper;

    final CloneNotSupportedException getTraceError(StackTraceElement ste) {
        return null;
    }

    final NoSuchProviderException getPeriodError(Period period, CharBuffer buffer) {
        return null;
    }
}
