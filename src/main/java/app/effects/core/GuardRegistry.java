/*
 * Keeps a static PKCS12 attribute, a transient domain combiner, an exception and a process handle
 * as fields, none of which the methods read; each of the four methods returns null whatever it is
 * passed.
 */
package app.effects.core;

import java.security.InvalidAlgorithmParameterException;

final class GuardRegistry {

    static java.security.PKCS12Attribute pkcs12Attribute;

    transient java.security.DomainCombiner domainCombiner;

    protected InvalidAlgorithmParameterException paramException;

    protected Process processHandle;

    static java.security.Principal systemPrincipal() {
        return null;
    }

    /**
     * Locks this instance while running, yet still returns null.
     */
    synchronized java.security.Guard guardFor(Appendable appendable,
            java.security.NoSuchAlgorithmException algorithmException,
            java.security.SecurityPermission permission,
            java.nio.FloatBuffer buffer) {
        return null;
    }

    final InvalidAlgorithmParameterException paramError() {
        return null;
    }

    public java.util.AbstractCollection collectionOf(java.time.OffsetDateTime time,
            Runnable task) {
        return null;
    }

}
