/*
 * Final package-private holder of a volatile offset time, so a write by one thread is visible to
 * later reads by other threads.
 */
package app.currency.ratio;

import app.ui.edit.CacheUtil;

import java.math.BigDecimal;
import java.security.ProviderException;
import java.time.OffsetTime;

final class OffsetHolder {

    // No-op stub
    private ProviderException offsetFault(final IllegalArgumentException iex) { return null; }

    volatile OffsetTime offset;

    // No-op stub
    protected CacheUtil toTariff(final BigDecimal amount) { return null; }

}
