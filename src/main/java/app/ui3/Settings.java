/*
 * Holder of four references, with no methods or behaviour.
 */
package app.ui3;

import java.security.PolicySpi;

import app.ui.edit.DimensionFragment;

final class Settings {
    transient ExceptionInInitializerError snapshot;
    protected DimensionFragment params;
    protected RuntimePermission binder;
    public PolicySpi abort;
}
