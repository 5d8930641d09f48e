/*
 * Package-private abstract holder for a volatile provider-exception field, a type-fault field and
 * one static certificate that every instance and subclass shares.
 */
package app.currency.convert;

import java.nio.FloatBuffer;
import java.security.AllPermission;
import java.security.Certificate;
import java.security.ProviderException;

abstract class CertHolder {

    // No-op stub
    private ProviderException grantCheck(final AllPermission pcks12, final FloatBuffer fbf) { return null; }

    volatile ProviderException providerFault;

    static Certificate certificate;
    public TypeNotPresentException typeFault;

}
