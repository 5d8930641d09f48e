/*
 * Final, package-private class with four fields and one method that returns null regardless of its
 * four arguments; nothing here assigns the fields.
 */
package app.currency.rates;

import java.nio.LongBuffer;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.Guard;
import java.time.ZoneId;

final class FinalStub {
    protected NoSuchMethodError methodError;
    static Guard guard;
    private InheritableThreadLocal threadLocal;
    protected CodeSource codeSource;

    public Readable buildReadable(AutoCloseable securityCode, ZoneId field, AllPermission annotation, LongBuffer byteBuffer) {
        return null;
    }
}
