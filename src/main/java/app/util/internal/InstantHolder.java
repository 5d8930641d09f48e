/*
 * Final class holding one private Instant that nothing here reads or writes.
 */
package app.util.internal;

import java.time.Instant;

final class InstantHolder {
    private Instant instant;
}
