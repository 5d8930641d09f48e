/*
 * Holds one private error reference and offers four methods that each take library objects as
 * arguments and return null, so no argument value changes any result and no shared state is read
 * or written.
 */
package app.effects.core;

public class BufferTimestampHolder {

    private IncompatibleClassChangeError classChangeError;

    protected System wrapSystem(AssertionError assertionError,
            java.nio.Buffer buffer) {
        return null;
    }

    final NoClassDefFoundError buildClassDefError(app.core2.ConstantsFragment fragment,
            java.security.KeyPair keyPair) {
        return null;
    }

    public java.security.KeyManagementException createKeyException(VerifyError verifyError,
            java.security.AllPermission permission,
            ThreadDeath death,
            java.security.KeyStore store) {
        return null;
    }

    /**
     * Locks this instance while it runs, even though the body touches no fields.
     */
    synchronized ArrayIndexOutOfBoundsException indexErrorFor(java.security.Timestamp timestamp,
            java.nio.BufferOverflowException overflow,
            java.math.BigDecimal decimal) {
        return null;
    }

}
