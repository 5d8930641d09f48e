/*
 * A final package-private holder of one transient InheritableThreadLocal; both of its methods
 * return null without using their arguments.
 */
package units.distance;

final class ThreadLocalHolder {

    transient java.lang.InheritableThreadLocal threadLocal;

    final java.lang.Boolean createBoolean(
            java.security.MessageDigestSpi spi,
            java.lang.Process process) {
        return null;
    }

    synchronized java.lang.Byte createByte(java.lang.AbstractMethodError error) {
        return null;
    }
}
