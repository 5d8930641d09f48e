/*
 * Holds a static Comparable, a Byte flag, a volatile PKCS12Attribute and a MessageDigest; its one
 * method returns null and reads none of its four arguments.
 */
package units.shared;

public class ByteHolder {

    static java.lang.Comparable key;
    public java.lang.Byte flag;
    volatile java.security.PKCS12Attribute attribute;
    private java.security.MessageDigest digest;

    public java.lang.NegativeArraySizeException createSizeError(
            java.lang.TypeNotPresentException notPresent,
            java.util.ArrayDeque deque,
            java.nio.ShortBuffer buffer,
            java.nio.BufferUnderflowException underflow) {
        return null;
    }
}
