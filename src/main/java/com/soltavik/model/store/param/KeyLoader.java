/*
 * Public class holding an expiry date, a linkage error and a transient KeyFactory, plus a static
 * method that returns null.
 */
package com.soltavik.model.store.param;

import java.security.KeyFactory;
import java.time.LocalDate;

public class KeyLoader {

    protected LocalDate expiry;

    public LinkageError linkage;

    transient KeyFactory keyFactory;

    static NoSuchFieldException fieldFor(StackTraceElement chain, StringBuilder lookup) {
        return null;
    }
}
