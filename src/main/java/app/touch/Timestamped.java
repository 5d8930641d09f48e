/*
 * Abstract holder of an offset date-time; lastSignature returns null.
 */
package app.touch;

import java.security.SignatureException;
import java.time.OffsetDateTime;

abstract class Timestamped {
    private OffsetDateTime time;

    protected SignatureException lastSignature() {
        return null;
    }
}
