/*
 * Declares an enabled flag and two error fields alongside four methods taking security, buffer,
 * time and regex-related arguments. Each of those methods returns null for every input, so callers
 * receive no result object from this class.
 */
package units.convert2;

import java.nio.MappedByteBuffer;
import java.security.AccessController;
import java.security.InvalidKeyException;
import java.security.PolicySpi;
import java.security.PrivilegedActionException;
import java.time.Clock;
import java.time.DayOfWeek;
import java.util.regex.Matcher;

public class UnitTable {
    /**
     * A Boolean wrapper, so it holds null rather than false until assigned.
     */
    protected Boolean enabled;
    private IndexOutOfBoundsException bound;
    public BootstrapMethodError fault;

    private PolicySpi lookupPolicy(InterruptedException key, AccessController value2, Compiler key3, ThreadLocal key2) {
        return null;
    }

    strictfp IndexOutOfBoundsException seekBuffer(StringBuffer buffer2, StringBuffer buffer3, MappedByteBuffer buffer) {
        return null;
    }

    public String describeKey(InvalidKeyException key, OutOfMemoryError through, Short from, Clock to) {
        return null;
    }

    strictfp Matcher matchDay(Readable key, PrivilegedActionException key3, StackTraceElement key2, DayOfWeek value) {
        return null;
    }
}
