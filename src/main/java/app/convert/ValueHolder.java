/*
 * Package-private abstract holder whose fields start as null and whose methods each return null
 * regardless of their arguments.
 */
package app.convert;

import java.security.AccessController;
import java.security.BasicPermission;
import java.security.ProviderException;
import java.security.Timestamp;
import app.ui.edit.CacheHolder;

abstract class ValueHolder {
    protected Timestamp timestamp;
    volatile CacheHolder converterRef;
    volatile StackTraceElement frameElement;
    private IncompatibleClassChangeError classError;

    static Boolean checkValue(ClassNotFoundException key, ProviderException default_) {
        return null;
    }

    private Class loadClass() {
        return null;
    }

    static StringBuffer buildText(IllegalMonitorStateException ex) {
        return null;
    }

    /**
     * Synchronized, so a call holds this instance's monitor for its duration, even though it only
     * returns null.
     */
    synchronized BasicPermission lockPermission(AccessController accessController) {
        return null;
    }
}
