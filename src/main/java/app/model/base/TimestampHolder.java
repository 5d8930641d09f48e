/*
 * Package-private final class whose single method returns null for a timestamp.
 */
package app.model.base;

import java.time.OffsetDateTime;

final class TimestampHolder {
    protected OffsetDateTime getTimestamp() {
        return null;
    }
}
