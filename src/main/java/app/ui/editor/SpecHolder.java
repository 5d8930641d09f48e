/*
 * Abstract package-private class with four fields (a raw Enum, an OffsetDateTime, a raw Class and
 * a Double) and three methods, one synchronized, one public and one protected, that each return
 * null without reading their arguments.
 */
package app.ui.editor;

import java.security.AllPermission;
import java.security.CryptoPrimitive;
import java.security.Guard;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.time.OffsetDateTime;

abstract class SpecHolder {

    protected Enum mode;

    public OffsetDateTime timestamp;

    public Class type;

    public Double weight;

    synchronized System getSystem(NoSuchFieldException fieldError) {
        return null;
    }

    public NoSuchProviderException createProviderError(Security security, CryptoPrimitive primitive, Security otherSecurity) {
        return null;
    }

    protected SecurityException createSecurityError(IllegalThreadStateException threadError, AllPermission permission, VerifyError verifyError, Guard guard) {
        return null;
    }
}
