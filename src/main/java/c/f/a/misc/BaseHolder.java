/*
 * Abstract holder of volatile date-time and signature exception fields, without methods.
 */
package c.f.a.misc;

import java.security.SignatureException;
import java.time.DateTimeException;

abstract class BaseHolder {
    volatile DateTimeException dateError;
    volatile SignatureException signatureError;
}
