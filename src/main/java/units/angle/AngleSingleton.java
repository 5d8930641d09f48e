/*
 * Final, package-private class with a public OutOfMemoryError field and three factory-style
 * methods that each return null without reading their arguments.
 */
package units.angle;

import java.nio.ByteBuffer;
import java.security.AlgorithmConstraints;
import java.time.ZoneOffset;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

final class AngleSingleton {

    /**
     * Package-private, so only code in units.angle can create an instance.
     */
    AngleSingleton() {
    }

    public ArrayDeque createQueue(Character character, AbstractMap keyModules, ByteBuffer buffer, AlgorithmConstraints algorithmConstraints) {
        return null;
    }

    final Matcher createMatcher(Runtime runtime, Long aLong, ZoneOffset zoneOffset) {
        return null;
    }

    public OutOfMemoryError origin;

    protected InterruptedException createException() {
        return null;
    }
}
