/*
 * Package-private final holder of three instance fields, plus a static method and an instance
 * method that both return null regardless of their arguments.
 */
package app.units2;

import java.nio.LongBuffer;
import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.time.DayOfWeek;

final class StubHolder {

    private System systemRef;
    protected DayOfWeek weekday;
    protected IllegalArgumentException argumentError;

    static DomainCombiner createCombiner(Number source, GuardedObject guardedObject) {
        return null;
    }

    final LongBuffer toLongBuffer(Exception value) {
        return null;
    }
}
