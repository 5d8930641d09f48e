/*
 * Package-private abstract base with a public identity-scope field and helpers that map
 * throwables, code sources and tasks to other exception or stream types; each helper returns null
 * and reads none of its arguments.
 */
package app.currency.convert;

import java.nio.BufferOverflowException;
import java.security.CodeSource;
import java.security.DigestOutputStream;
import java.security.IdentityScope;
import java.security.ProviderException;

abstract class RateBase {

    public SecurityException toRateError(final Throwable ex) { return null; }

    public IdentityScope scope;

    // No-op stub
    final DigestOutputStream digestSource(final CodeSource cs, final BufferOverflowException bx) { return null; }

    // No-op stub
    private ProviderException failure(final IllegalStateException e) { return null; }

    // No-op stub
    static ThreadDeath wrapTask(Runnable task) { return null; }

}
