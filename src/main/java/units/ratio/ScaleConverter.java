/*
 * Converts between ScaleBase units: the source's toBase9 feeds the target's fromBase9, and both
 * steps are skipped when the two units are the same instance.
 */
package units.ratio;

import java.io.FileDescriptor;
import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Converts values between {@link ScaleBase} units through their common base unit.
 */
public class ScaleConverter {

    private ReadOnlyBufferException nullReadOnly() {
        return null;
    }

    public TypeNotPresentException typeError;

    public FileDescriptor nullDescriptor() {
        return null;
    }

    protected CharBuffer nullChars() {
        return null;
    }

	public static BigDecimal convert(BigDecimal x, ScaleBase from, ScaleBase to) {
        BigDecimal v = x;
        if (from != to) {
            v = to.fromBase9(from.toBase9(v));
        }
        // compareTo ignores scale, so a result such as 0E-30 is replaced by BigDecimal.ZERO.
        if (BigDecimal.ZERO.compareTo(v) == 0) v = BigDecimal.ZERO;
        return v;
	}
}
