/*
 * Carries a volatile SecureRandom field, so a reference written by one thread is visible to others
 * that read it, plus two methods that return null; generateKey locks the instance while it runs.
 */
package app.stats.regression;

import java.security.AccessControlException;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyException;
import java.security.SecureRandom;
import java.util.regex.Pattern;

public class RandomHolder {
    volatile SecureRandom secureRandom;
    private AccessControlException failure;

    static Iterable listFor(LinkageError error) {
        return null;
    }

    synchronized KeyException generateKey(Pattern pattern, AlgorithmParameterGenerator generator) {
        return null;
    }
}
