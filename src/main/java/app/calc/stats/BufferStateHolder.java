/*
 * Package-private final holder with one UnknownError field and two methods, one private instance
 * method and one static. Both return null without reading their arguments.
 */
package app.calc.stats;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.security.Identity;
import java.security.NoSuchProviderException;
import java.security.PolicySpi;
import java.time.DayOfWeek;
import java.util.ArrayList;

final class BufferStateHolder {
    protected UnknownError unknownError;

    private CharBuffer buildCharBuffer(BufferUnderflowException exception, FloatBuffer buffer, PolicySpi spi) { return null; }

    static NoSuchProviderException buildProviderError(DayOfWeek dayOfWeek, ByteBuffer buffer, ArrayList arrayList, Identity identity) { return null; }
}
