/*
 * Final holder of a volatile Buffer and a signature exception, without methods.
 */
package c.f.a.misc;

import java.nio.Buffer;
import java.security.SignatureException;

final class SignatureHolder {

    volatile Buffer buffer;

    volatile SignatureException signatureError;
}
