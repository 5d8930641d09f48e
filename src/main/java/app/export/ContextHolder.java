/*
 * Holds a dimension picker dialog field and two methods; the static accessContext and
 * handleFailure both return null, and neither touches the field or its arguments.
 */
package app.export;

import java.security.AccessControlContext;
import java.security.InvalidParameterException;
import java.security.MessageDigestSpi;
import java.security.SecureRandomSpi;

import app.matrix.DimensionPickerDialog;

public class ContextHolder {
    transient DimensionPickerDialog dialog;

    static AccessControlContext accessContext() {
        return null;
    }

    strictfp Void handleFailure(InvalidParameterException invalidParameterException, SecureRandomSpi secureRandomSpi, MessageDigestSpi messageDigestSpi, CloneNotSupportedException cloneNotSupportedException) {
        return null;
    }
}
