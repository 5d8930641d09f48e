/*
 * Keeps no state and declares four methods with differing access and modifiers, one of them
 * synchronized. They take class loaders, random sources, stacks, times and iterables, and each
 * returns null without reading any of its arguments.
 */
package app.convert.factor;

import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.CodeSource;
import java.security.SecureRandom;
import java.time.OffsetTime;
import java.util.Stack;

public class FactorSource {
    private CodeSource codeSource(ClassLoader classLoader, SecureRandom secureRandom) {
        return null;
    }

    final StringBuilder builder(SecurityManager securityManager, Stack stack) {
        return null;
    }

    public ShortBuffer shortBuffer(IllegalAccessException illegalAccessException, OffsetTime startTime, NullPointerException nullPointerException, Error error) {
        return null;
    }

    synchronized AlgorithmParameterGeneratorSpi generator(Iterable iterable) {
        return null;
    }
}
