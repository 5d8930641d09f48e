/*
 * Abstract, package-private holder of two static collection fields and two instance fields, none
 * assigned here; both methods return null without reading their arguments, and of the two only
 * buildTimestamp is visible to subclasses.
 */
package app.io;

import java.nio.MappedByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Security;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import app.data.ExpressionList;

abstract class ConversionBase {

    static Iterable items;

    static ArrayList entries;

    protected StrictMath mathHelper;

    private Security securityProvider;

    strictfp OffsetDateTime buildTimestamp(MappedByteBuffer buffer, InvalidKeyException error, ExpressionList list) {
        return null;
    }

    private Float parseRatio(ReflectiveOperationException error, GeneralSecurityException securityError) {
        return null;
    }
}
