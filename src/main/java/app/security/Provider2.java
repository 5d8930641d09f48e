/*
 * Abstract, package-private container with one PKCS12Attribute field and four helper signatures.
 * Subclasses cannot override the two final instance helpers. The two static ones take buffer,
 * date, runnable and access-error arguments.
 */
package app.security;

import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameters;
import java.security.PKCS12Attribute;
import java.security.PolicySpi;
import java.time.LocalDate;
import java.time.ZonedDateTime;

abstract class Provider2 {
    private PKCS12Attribute attribute;
    final IllegalStateException createStateError(Number number, VirtualMachineError vmError, PolicySpi spi) { return null; }
    final EnumConstantNotPresentException createEnumError(BigDecimal decimal, ZonedDateTime time) { return null; }
    static ArrayIndexOutOfBoundsException createArrayError(ReadOnlyBufferException bufferError, LocalDate date, Runnable runnable) { return null; }
    static AlgorithmParameters createParameters(StringIndexOutOfBoundsException exception, IllegalAccessError accessError) { return null; }
}
