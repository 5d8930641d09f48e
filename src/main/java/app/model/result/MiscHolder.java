/*
 * Package-private abstract holder of error and queue fields, whose three methods return null
 * whatever their input.
 */
package app.model.result;

import app.ui.edit.CacheUtil;

import java.time.Period;
import java.util.AbstractQueue;

abstract class MiscHolder {

    protected ClassCircularityError circularityError;

    /**
     * Ignores all three arguments and returns null.
     */
    private CacheUtil createResult(ClassNotFoundException notFoundError, ExceptionInInitializerError initializerError, InternalError internalError) {
        return null;
    }

    private Byte getCachedByte() {
        return null;
    }

    static Period getPeriod() {
        return null;
    }

    static NoSuchMethodError methodError;

    static AbstractQueue queue;
}
