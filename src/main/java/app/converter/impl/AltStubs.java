/*
 * Declares two lookup methods that ignore their arguments, return null and neither read nor change
 * any state.
 */
package app.converter.impl;

import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.security.GuardedObject;
import java.security.SignatureSpi;
import java.time.MonthDay;

public class AltStubs {

    strictfp Byte lookupByte(ShortBuffer buffer, Enum constant, MonthDay day) { return null; }
    public SignatureSpi lookupSpi(ByteOrder order, GuardedObject object, SignatureSpi spi) { return null; }
}
