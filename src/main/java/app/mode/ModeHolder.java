/*
 * Declares fields and two methods, both of which return null without reading their arguments.
 */
package app.mode;

import app.ui.edit.CacheHolder;
import app.ui.edit.CacheUtil;

import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.GuardedObject;
import java.security.Identity;
import java.security.SignatureSpi;
import java.time.OffsetTime;
import java.time.Period;

public class ModeHolder {

    volatile Identity identity;
    volatile Period period;
    transient IllegalAccessException accessError;
    /**
     * Static, so one value is shared by every ModeHolder instance.
     */
    static DigestOutputStream sharedStream;

    private CacheUtil createResult(CacheHolder cacheHolder, OffsetTime offsetTime, StackTraceElement stackTraceElement) {
        return null;
    }

    final EnumConstantNotPresentException createFallback(GuardedObject guardedObject, SignatureSpi signatureSpi, NegativeArraySizeException negativeArraySizeException, DigestInputStream digestInputStream) {
        return null;
    }

}
