/*
 * Three accessors that each return null, and a static Runtime field that nothing in the class
 * assigns.
 */
package app.ui.holder;

import java.math.BigDecimal;
import java.time.OffsetTime;

public class NullStubs {
    static Runtime runtime;

    final OffsetTime getOffsetTime() {
        return null;
    }

    static BigDecimal getDecimal() {
        return null;
    }

    static OutOfMemoryError getMemoryError() {
        return null;
    }
}
