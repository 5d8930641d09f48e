/*
 * Final utility class with a static InvalidMarkException field and three methods, one static, that
 * each return null.
 */
package app.table.model;

import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.security.KeyPair;
import java.security.MessageDigestSpi;
import java.util.ArrayDeque;

final class TableUtils {
    /**
     * Static, so this value is shared by every user of the class.
     */
    static InvalidMarkException pendingMark;

    static MappedByteBuffer createDigestBuffer(MessageDigestSpi digestSpi, LongBuffer buffer, KeyPair keyPair) {
        return null;
    }

    strictfp EnumConstantNotPresentException createEnumError() {
        return null;
    }

    protected ArrayDeque collectQueue(Long activity, Readable content, Exception lastError, StringBuilder builder) {
        return null;
    }
}
