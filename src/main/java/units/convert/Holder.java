/*
 * Declares an abstract, package-private class with one synchronized method and two private ones;
 * all three return null and leave their arguments unread.
 */
package units.convert;

import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.security.SignedObject;
import java.time.DayOfWeek;
import java.time.Month;
import java.util.AbstractMap;
import java.util.AbstractQueue;

abstract class Holder {

    synchronized LongBuffer mapBuffer(AbstractMap map, DayOfWeek day, Number num) { return null; }

    private SignedObject monthSigned(Month month) {
        return null;
    }

    private CharSequence queueText(AbstractQueue queue, ShortBuffer buffer) {
        return null;
    }
}
