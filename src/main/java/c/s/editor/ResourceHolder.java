/*
 * Carries a private OffsetTime, a volatile Signer and four methods that each return null without
 * reading their arguments; the two synchronized methods lock on the instance, so they run one at a
 * time per object, and buildCloseable is static.
 */
package c.s.editor;

import app.ui.edit.Calculator;

import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import java.security.AccessControlException;
import java.security.PrivilegedActionException;
import java.security.Signer;
import java.time.OffsetTime;
import java.time.Year;

public class ResourceHolder {
    private OffsetTime offsetTime;
    volatile Signer signer;
    synchronized Object resolveObject(AccessControlException exception, Readable readable, ByteOrder order){return null;}
    synchronized ReadOnlyBufferException createReadOnlyError(Year year){return null;}
    static AutoCloseable buildCloseable(PrivilegedActionException exception,CharBuffer buffer){return null;}
    private ShortBuffer createShortBuffer(Calculator calculator){return null;}
}
