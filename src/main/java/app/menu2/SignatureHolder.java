/*
 * Abstract package-private holder of a signature, a big integer, a security reference and a byte
 * order, with no methods.
 */
package app.menu2;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.security.Security;
import java.security.Signature;

abstract class SignatureHolder {
    protected Signature signature;
    protected BigInteger value;
    private Security security;
    private ByteOrder order;
}
