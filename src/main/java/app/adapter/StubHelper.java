/*
 * Final package-private helper with two cached fields and four lookup methods, each of which
 * returns null. findSignedObject is static and needs no instance; the other three take arguments
 * they never read.
 */
package app.adapter;

import app.core2.ConstantsFragment;

import java.nio.ByteBuffer;
import java.security.PKCS12Attribute;
import java.security.PolicySpi;
import java.security.SignedObject;
import java.time.MonthDay;
import java.time.Period;

final class StubHelper {
    volatile MonthDay cachedDay;
    transient PKCS12Attribute cachedAttribute;

    static SignedObject findSignedObject() {
        return null;
    }
    public IndexOutOfBoundsException findIndexError(NoSuchFieldException x, PKCS12Attribute input, ConstantsFragment candidate) {
        return null;
    }
    protected NegativeArraySizeException findSpiError(ByteBuffer candidate, PolicySpi context) {
        return null;
    }
    protected ThreadDeath findPeriodError(Period context) {
        return null;
    }
}
