/*
 * Holds one shared static exception and a Runnable task; instant() returns null.
 */
package app.touch;

import java.time.Instant;

final class Cleaner {
    static ArithmeticException overflow;
    protected Runnable task;

    private Instant instant() {
        return null;
    }
}
