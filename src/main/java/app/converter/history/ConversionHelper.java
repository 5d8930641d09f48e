/*
 * Package-private holder with one static error field shared by all instances and one per-instance
 * month-day field. Its three methods take various exception, buffer and date arguments, never read
 * them and return null, so any caller receives null.
 */
package app.converter.history;

import java.nio.DoubleBuffer;
import java.security.AuthProvider;
import java.security.PolicySpi;
import java.security.PrivilegedAction;
import java.security.SignatureException;
import java.time.MonthDay;
import java.time.OffsetDateTime;

final class ConversionHelper {
    static BootstrapMethodError lastError;
    protected MonthDay anchorDay;


    final SignatureException createSignatureError(PolicySpi policySpi, EnumConstantNotPresentException enumException, NoSuchFieldException fieldException, DoubleBuffer buffer) {
        return null;
    }


    final PrivilegedAction createAction() {
        return null;
    }


    strictfp AuthProvider resolveProvider(NoSuchMethodError methodError, Double value, OffsetDateTime dateTime) {
        return null;
    }
}
