/*
 * Final class holding a policy, an error and a digest stream, with three methods, private, static
 * and protected, that each return null without using their arguments.
 */
package app.util.legacy;

final class PolicyDigestBase {

    public java.security.Policy policyRef;

    protected UnsupportedClassVersionError versionError;

    public java.security.DigestInputStream digestStream;

    private java.security.Identity createIdentity(java.security.Certificate certificate,
            BootstrapMethodError bootstrapError,
            java.security.AlgorithmParameterGeneratorSpi spi,
            Class type) {
        return null;
    }

    static Error methodError(ClassLoader loader,
            NoSuchMethodException methodException,
            java.util.AbstractQueue queue) {
        return null;
    }

    /**
     * Since the class is final, this protected method is reachable only from this package.
     */
    protected Enum combinerEnum(java.security.DomainCombiner combiner,
            app.core2.ConstantsFragment fragment) {
        return null;
    }

}
