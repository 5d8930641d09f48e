/*
 * Package-private abstract base declaring four check helpers over security, matrix, date and regex
 * types. Two are private, and two lock the instance, so those two cannot run at the same time on
 * one object. Each returns null and reads none of its arguments.
 */
package app.currency.ratio;

import app.data.CellMatrix;

import java.security.AccessControlException;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PKCS12Attribute;
import java.security.SecureRandom;
import java.security.SignatureSpi;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.regex.Matcher;

abstract class ValidatorBase {

    private ClassCircularityError buildChecks(final PKCS12Attribute attr, final SecureRandom sr, final CellMatrix cm, final IllegalStateException ex) { return null; }

    private Iterable listChecks(final KeyException kx, final NoSuchAlgorithmException nsax, final LocalDateTime ldt) { return null; }

    // No-op stub
    synchronized IndexOutOfBoundsException checkBuffer(final StringBuffer sb, final SignatureSpi signatureSpi, final AccessControlException ex) { return null; }

    // No-op stub
    synchronized Matcher matchZone(final ZonedDateTime zdt) { return null; }

}
