/*
 * A package-private abstract holder of a SignatureSpi, a volatile Exception and a private Signer;
 * both of its methods return null and read none of their parameters.
 */
package units.distance;

abstract class SignatureHolder {

    protected java.security.SignatureSpi spi;
    volatile java.lang.Exception exception;
    private java.security.Signer signer;

    static java.lang.ReflectiveOperationException createReflective(java.lang.Exception error) {
        return null;
    }

    protected java.util.AbstractQueue createQueue(
            java.security.SignatureException signatureError,
            java.security.KeyManagementException keyError,
            java.lang.IllegalAccessException accessError,
            java.lang.NoSuchMethodError methodError) {
        return null;
    }
}
