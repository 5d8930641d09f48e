/*
 * Final holder for a transient PolicySpi and a static missing-method error. Its three methods
 * return null: one is private, one is synchronized and one is strictfp.
 */
package com.soltavik.model.store.crypto.policy;

import java.nio.DoubleBuffer;
import java.security.PolicySpi;
import app.ui.FunctionsDialogFragment;

final class PolicyBufferHolder {

    /**
     * Private, so only this class could call it; it returns null for any buffer, process,
     * interruption or link error.
     */
    private FunctionsDialogFragment resolveByteOrder(final DoubleBuffer doubleBuffer, final Process process, final InterruptedException ex, final UnsatisfiedLinkError unsatisfiedLinkError)
    {
        return null;
    }


    /**
     * Returns null for any string, including an empty one.
     */
    synchronized DoubleBuffer bufferFor(final String s)
    {
        return null;
    }


    transient PolicySpi policySpi;

    /**
     * Both error arguments are ignored and no PolicySpi is created.
     */
    strictfp PolicySpi createPolicy(final UnsupportedClassVersionError unsupportedClassVersionError, final ThreadDeath threadDeath)
    {
        return null;
    }


    static NoSuchMethodError missingMethod;

}
