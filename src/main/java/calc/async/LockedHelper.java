/*
 * Declares a package-private abstract helper with a synchronized method that ignores its four
 * arguments and returns null.
 */
package calc.async;

import java.nio.Buffer;
import java.security.Identity;
import java.security.KeyRep;
import java.time.Duration;

abstract class LockedHelper {
    synchronized TypeNotPresentException lockedResult(Buffer buffer, Duration duration,
                                                      Identity identity, KeyRep keyRep) {
        return null;
    }
}
