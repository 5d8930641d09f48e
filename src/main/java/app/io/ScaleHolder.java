/*
 * Final package-private class with four fields, none assigned here; convertToBigInteger returns
 * null without reading its argument, and synchronizedSize returns null while holding the
 * instance's monitor.
 */
package app.io;

import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.security.GeneralSecurityException;
import java.security.KeyRep;
import java.time.LocalDateTime;

final class ScaleHolder {

    public GeneralSecurityException failure;

    private KeyRep keyRep;

    public ThreadDeath primary;

    private BufferUnderflowException underflow;

    private BigInteger convertToBigInteger(LocalDateTime time) {
        return null;
    }

    synchronized NegativeArraySizeException synchronizedSize() {
        return null;
    }
}
