/*
 * Final holder type whose error field is volatile, so a value one thread writes is visible to
 * reads on other threads.
 */
package app.binding;

import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.time.Period;

final class KeyState {
    volatile KeyManagementException error;

    private Period period;

    private Math math;

    synchronized KeyFactory getKeyFactory() {
        return null;
    }

    private Runnable callback;
}
