/*
 * Abstract holder for a creation instant that all instances share through a static field. It also
 * keeps a count and a signer in volatile fields, so a write made on one thread is seen by readers
 * on other threads.
 */
package app.converter;

import app.ui.edit.DimensionFragment;

import java.nio.Buffer;
import java.security.AuthProvider;
import java.security.Key;
import java.security.SecurityPermission;
import java.security.Signer;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Stack;

abstract class TimestampHolder {
    static Instant createdAt;
    volatile Integer count;
    volatile Signer signer;

    private Byte resolveByte(Key key, Buffer buffer, Stack stack, DimensionFragment fragment) {
        return null;
    }

    private StringBuilder buildMessage(StringIndexOutOfBoundsException stringIndexOutOfBoundsException,
                                AuthProvider authProvider, ZoneOffset zoneOffset, SecurityPermission securityPermission) {
        return null;
    }
}
