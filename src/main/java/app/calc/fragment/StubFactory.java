/*
 * Four methods that each return null whatever arguments they receive. None of them reads its
 * parameters or keeps any state, so every call here yields null.
 */
package app.calc.fragment;

import app.core2.ConstantsFragment;

import java.nio.ShortBuffer;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;
import java.util.ArrayDeque;

public class StubFactory {
    public StackOverflowError getError() {
        return null;
    }

    strictfp Integer formatTime(OffsetDateTime time, IllegalArgumentException error, ShortBuffer item) {
        return null;
    }

    protected ArrayDeque buildQueue(OffsetTime time, ZoneOffset offset, NoSuchFieldError error, PrivateKey key) {
        return null;
    }

    strictfp ConstantsFragment findSession(IllegalAccessException cause, PublicKey key, TypeNotPresentException error) {
        return null;
    }
}
