/*
 * A package-private class whose four methods each ignore their arguments and return null, beside
 * one public exception-typed field that no method in the class reads or sets.
 */
package app.table;

import java.nio.BufferOverflowException;
import java.security.CodeSource;
import java.security.CryptoPrimitive;
import java.security.KeyFactorySpi;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.time.ZoneId;
import java.util.AbstractList;

final class StubFactory {

    /**
     * Public and never assigned within the class, so it stays null unless code elsewhere sets it.
     */
    public BufferOverflowException overflowError;

    strictfp IncompatibleClassChangeError createClassChange(ProviderException providerError, ExceptionInInitializerError initError) {
        return null;
    }

    synchronized InstantiationError createInstantiation(AbstractList list, StringIndexOutOfBoundsException indexError, CodeSource source) {
        return null;
    }

    final ThreadLocal createThreadLocal(Boolean flag, AutoCloseable closeable, KeyFactorySpi keyFactory, ClassCastException castError) {
        return null;
    }

    public NoSuchProviderException createProviderError(CryptoPrimitive primitive, ZoneId zoneId) {
        return null;
    }
}
