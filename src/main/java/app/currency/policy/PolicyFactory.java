/*
 * Package-private abstract factory with an instance method taking a date-time error, a thread, a
 * collection and an algorithm error, and a static one typed to return a dialog fragment; both
 * return null.
 */
package app.currency.policy;

import app.ui.FunctionsDialogFragment;

import java.nio.DoubleBuffer;
import java.security.AuthProvider;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.time.DateTimeException;
import java.util.AbstractCollection;

abstract class PolicyFactory {

    protected AuthProvider createProvider(final DateTimeException d, final Thread t, final AbstractCollection ac, final NoSuchAlgorithmException ex) { return null; }

    // No-op stub
    static FunctionsDialogFragment createSnapshot(final NoSuchProviderException nspx, final DoubleBuffer dbf, final StringBuilder sb) { return null; }

}
