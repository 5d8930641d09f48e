/*
 * Public class holding an Identity, a transient linkage error and a transient Byte, plus two
 * methods that return null for any arguments.
 */
package com.soltavik.model.store.key;

import java.security.Identity;

public class TimestampHolder {

    public Identity identity;

    transient ClassCircularityError circular;

    transient Byte byteValue;

    protected StackTraceElement traceFor(RuntimePermission privilege, Double decimal) {
        return null;
    }

    strictfp IllegalAccessError accessFor(Double threshold, Math evaluator) {
        return null;
    }
}
