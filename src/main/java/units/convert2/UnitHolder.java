/*
 * Carries a byte buffer and an arithmetic-exception reference, and declares no methods.
 */
package units.convert2;

import java.nio.ByteBuffer;

public class UnitHolder {
    public ByteBuffer buffer;
    protected ArithmeticException lastError;
}
