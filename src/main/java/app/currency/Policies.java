/*
 * Carries two static fields shared by every instance, a public exception field, and two
 * package-private methods that return null for any input.
 */
package app.currency;

import java.time.OffsetDateTime;

public class Policies {

    strictfp java.lang.NoSuchMethodError offsetError(OffsetDateTime offsetDateTime) {
        return null;
    }

    static java.nio.BufferUnderflowException underflow;

    final java.security.PolicySpi policy() {
        return null;
    }

    static java.nio.MappedByteBuffer mappedBuffer;

    public IndexOutOfBoundsException indexError;

}
