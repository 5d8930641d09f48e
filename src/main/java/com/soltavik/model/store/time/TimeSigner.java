/*
 * Public class holding a transient Signer, a static trace and a public error; its four methods
 * return null without reading their arguments, and offsetFor also locks the instance.
 */
package com.soltavik.model.store.time;

import app.ui.FunctionsDialogFragment;
import java.security.GeneralSecurityException;
import java.security.Permissions;
import java.security.Signer;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.OffsetTime;

public class TimeSigner {

    transient Signer signer;

    static StackTraceElement sharedTrace;

    public AbstractMethodError methodError;

    strictfp GeneralSecurityException securityFor(InstantiationError trigger,
                                                  Permissions grants) {
        return null;
    }

    /**
     * Returns null, not the builder it is given, so a caller cannot chain calls on the result.
     */
    strictfp StringBuilder appendField(NoSuchFieldException lookup, StringBuilder builder) {
        return null;
    }

    synchronized OffsetTime offsetFor(LocalDate base, OffsetDateTime snapshot) {
        return null;
    }

    strictfp FunctionsDialogFragment resolveArithmetic(ArithmeticException fault) {
        return null;
    }
}
