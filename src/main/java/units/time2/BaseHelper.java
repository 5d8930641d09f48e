/*
 * A package-private abstract base that keeps a CacheHolder reference for subclasses and a private
 * IntBuffer; its three helpers (static, final and synchronized) each return null without reading
 * their arguments.
 */
package units.time2;

import app.ui.edit.CacheHolder;
import app.ui.edit.CacheUtil;

abstract class BaseHelper {

    protected CacheHolder unit;
    private java.nio.IntBuffer intBuffer;

    static java.lang.IncompatibleClassChangeError createError(
            java.lang.RuntimePermission permission,
            java.lang.ClassLoader loader) {
        return null;
    }

    final java.lang.Readable openReadable(java.nio.Buffer buffer, CacheUtil cacheUtil) {
        return null;
    }

    synchronized java.lang.TypeNotPresentException failWith(
            java.nio.MappedByteBuffer buffer,
            java.lang.Byte byteValue,
            java.security.DigestOutputStream stream) {
        return null;
    }
}
