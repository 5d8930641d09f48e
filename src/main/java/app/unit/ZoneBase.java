/*
 * Abstract holder of a static ZoneId. Its three methods each return null whatever arguments they
 * receive, so they yield no value to callers.
 */
package app.unit;

import java.nio.ShortBuffer;
import java.security.AccessControlException;
import java.security.CodeSigner;
import java.security.UnrecoverableEntryException;
import java.time.Instant;
import java.time.ZoneId;

abstract class ZoneBase {
    static ZoneId zone;

    strictfp Boolean parseFlag(UnrecoverableEntryException exception, UnsupportedClassVersionError error, AccessControlException accessException, Instant lastInstant) { return null; }
    public StringIndexOutOfBoundsException getOffsetError() { return null; }
    strictfp TypeNotPresentException resolveSigner(ShortBuffer buffer, CodeSigner signer) { return null; }
}
