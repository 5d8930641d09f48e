/*
 * Declares an abstract package-private base class carrying a protection domain, an error, a
 * volatile load parameter and a marker.
 */
package app.image;

import java.security.DomainLoadStoreParameter;
import java.security.ProtectionDomain;

abstract class DomainBase {
    public ProtectionDomain domain;
    public IncompatibleClassChangeError changeError;
    volatile DomainLoadStoreParameter loadParameter;

    protected Byte marker;
}
