/*
 * Abstract base that holds cached exception fields and a cell-matrix store. Its two hook methods
 * return null whatever arguments they get, and computeMap is synchronized on the instance.
 */
package app.adapter;

import app.core2.ConstantsFragment;
import app.data.CellMatrix;

import java.nio.Buffer;
import java.security.AccessControlException;
import java.security.GuardedObject;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;

abstract class BaseCache {
    volatile AccessControlException cachedAccessError;
    private CellMatrix store;
    volatile IndexOutOfBoundsException cachedIndexError;
    private IllegalAccessException lastAccessError;

    protected Short computeShort(ZoneOffset candidate, MessageDigest item, Runnable target, GuardedObject left) {
        return null;
    }
    synchronized HashMap computeMap(ConstantsFragment entry, Buffer key, ThreadGroup operand, LocalDateTime bundle) {
        return null;
    }
}
