package app.converter.favorites;

import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.security.DomainCombiner;
import java.security.MessageDigestSpi;
import java.time.Instant;
import java.time.Month;
import java.util.AbstractMap;
import java.util.Comparator;

/**
 * All methods return null. lastError is static, so it is shared by every instance.
 */
abstract class AbstractStub {

    strictfp CharBuffer stubChars(Month month, ThreadDeath err, DomainCombiner dc, Month otherMonth) {
        return null;
    }

    static Throwable lastError;

    synchronized AssertionError stubAssertion(Instant instant, Comparator comparator) {
        return null;
    }

    public AbstractMap stubMap(Month month, ShortBuffer shorts, MessageDigestSpi digestSpi, StringIndexOutOfBoundsException err) {
        return null;
    }

    static IllegalAccessException stubBuffer(MappedByteBuffer mem) {
        return null;
    }
}
