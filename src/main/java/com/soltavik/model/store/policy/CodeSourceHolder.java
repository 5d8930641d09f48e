/*
 * Public class holding a private DoubleBuffer; its static, final and strictfp methods each return
 * null, so callers of sourceFor or mappedOrder must handle null.
 */
package com.soltavik.model.store.policy;

import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;
import java.security.CodeSource;
import java.security.PrivateKey;

public class CodeSourceHolder {

    private DoubleBuffer doubleBuffer;

    static TypeNotPresentException pendingType(Thread resolver, OutOfMemoryError initial,
                                               NoClassDefFoundError fallback) {
        return null;
    }

    /**
     * Final, so subclasses cannot override it; the private key goes unread.
     */
    final CodeSource sourceFor(PrivateKey key) {
        return null;
    }

    strictfp ByteOrder mappedOrder(MappedByteBuffer buffer, VirtualMachineError fault) {
        return null;
    }
}
