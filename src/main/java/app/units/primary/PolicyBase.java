/*
 * Abstract package-private base holding an Appendable, a java.security.Policy and a volatile
 * Exception; lookup and context return null for any arguments.
 */
package app.units.primary;

import app.ui.FunctionsDialogFragment;

import java.nio.FloatBuffer;
import java.security.AccessControlContext;
import java.security.KeyException;
import java.security.Policy;
import java.security.PolicySpi;
import java.security.PrivilegedExceptionAction;

abstract class PolicyBase {

    private Appendable appendable;
    protected Policy policy;

    /**
     * Volatile, so a failure stored by one thread is visible to others.
     */
    volatile Exception failure;


    protected Integer lookup(KeyException descriptor, NoClassDefFoundError adapter, FloatBuffer serializer, CharSequence instance) {

        return null;
    }

    /**
     * Final, so subclasses cannot override it.
     */
    final AccessControlContext context(FunctionsDialogFragment unitClass, PolicySpi token, PrivilegedExceptionAction baseUnit, Character targetUnit) {

        return null;
    }
}
