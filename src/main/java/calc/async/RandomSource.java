/*
 * Declares a static SecureRandom field and an error field, neither assigned here.
 */
package calc.async;

import java.security.SecureRandom;

abstract class RandomSource {
    static SecureRandom random;

    public java.lang.ClassCircularityError lastError;
}
