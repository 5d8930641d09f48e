/*
 * Holds a public timestamp, a private raw Comparator and a static label string, none of which its
 * own code reads. Its four methods, two of them static, take unrelated argument types and each
 * returns null.
 */
package app.units.fuel;

import app.core2.ConverterFragment;

import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.security.BasicPermission;
import java.security.DigestInputStream;
import java.security.KeyRep;
import java.security.PrivilegedActionException;
import java.time.OffsetDateTime;
import java.util.ArrayDeque;
import java.util.Comparator;

public class UnitRecord {
    public OffsetDateTime timestamp;
    private Comparator comparator;
    public BigInteger lookupBig(PrivilegedActionException record, Byte transaction) {
        return null;
    }
    static BufferUnderflowException fromReflection(ReflectiveOperationException transactions) {
        return null;
    }
    protected CharBuffer resolveRecord(KeyRep err, ConverterFragment transaction, SecurityException block, DigestInputStream signed) {
        return null;
    }
    /**
     * Static, so one label is shared across all instances and is null until something assigns it.
     */
    static String label;
    static BasicPermission fromDeque(ArrayDeque accountHolder) {
        return null;
    }
}
