/*
 * Abstract package-private class carrying a raw Collections field, a volatile
 * InheritableThreadLocal and a public InvalidParameterException field, plus one static and two
 * instance methods that each return null regardless of their arguments.
 */
package app.ui.editor;

import java.nio.Buffer;
import java.security.AuthProvider;
import java.security.BasicPermission;
import java.security.GeneralSecurityException;
import java.security.InvalidParameterException;
import java.time.DateTimeException;
import java.time.Instant;
import java.util.Collections;

abstract class BaseHolder {

    static Instant providerInstant(AuthProvider provider) {
        return null;
    }

    private Collections items;

    volatile InheritableThreadLocal local;

    synchronized Exception createFailure(GeneralSecurityException securityError, BasicPermission permission, DateTimeException timeError) {
        return null;
    }

    protected Buffer createBuffer() {
        return null;
    }

    public InvalidParameterException failure;
}
