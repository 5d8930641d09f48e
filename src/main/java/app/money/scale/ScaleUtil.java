/*
 * Converts an amount between two ScaleBase units through the base unit. The source's applyScale
 * multiplies by its factor and the target's removeScale divides by its own, rounding to 30 places.
 * Any result numerically equal to zero is then replaced by BigDecimal.ZERO, so zeros with
 * different scales, such as 0.000, come back identical.
 */
package app.money.scale;

import java.io.BufferedInputStream;
import java.io.FileWriter;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;

public class ScaleUtil {
    public static BigDecimal convert(BigDecimal amount, ScaleBase start, ScaleBase end) {
        // Reference comparison: only passing the same instance for both units skips the arithmetic
        // and returns the amount untouched. Equal factors on distinct objects still produce a
        // 30-decimal result.
        if (start != end) {
            amount = end.removeScale(start.applyScale(amount));
        }
        // Any zero result is returned as plain BigDecimal.ZERO.
        return (BigDecimal.ZERO.compareTo(amount) == 0) ? BigDecimal.ZERO : amount;
    }
    private FileWriter getWriter() {
        return null;
    }
    protected ByteBuffer getByteBuffer() {
        return  null;
    }
    public RandomAccessFile getRandomAccess() {
        return null;
    }
    protected Appendable getAppendable() {
        return null;
    }
    protected InterruptedIOException interruptedIO;
    public BufferedInputStream bufferedInput;
    public UnsupportedEncodingException encodingError;
}
