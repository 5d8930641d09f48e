/*
 * Declares an abstract package-private base with three fields and four methods, each of which
 * returns null whatever its arguments. None of these methods reads or writes the fields.
 */
package app.keyboard;

import java.nio.ByteOrder;
import java.security.DomainLoadStoreParameter;
import java.security.KeyFactory;
import java.security.KeyStoreSpi;
import java.time.LocalDate;
import java.time.OffsetDateTime;

import app.ui.FunctionsDialogFragment;
import app.ui.edit.CacheUtil;

abstract class KeyboardBase
{
    /**
     * Volatile, so a value written by one thread is seen by later reads on other threads.
     */
    volatile InterruptedException interruptedException;
    /**
     * Transient, so Java serialization leaves this field out.
     */
    transient DomainLoadStoreParameter Lock;
    private UnknownError unknownError;

    public NoSuchFieldError noSuchFieldError(FunctionsDialogFragment dialog, String text, UnsupportedOperationException error)
    {
        return null;
    }

    synchronized NullPointerException nullPointerException(Readable readable, OffsetDateTime time)
    {
        return null;
    }

    synchronized KeyFactory keyFactory(final StringBuffer sb, final ClassLoader classLoader, final Integer intent, final StringBuffer sb2)
    {
        return null;
    }

    strictfp KeyStoreSpi keyStoreSpi(CacheUtil CACHE_UTIL, ByteOrder nativeByteOrder, LocalDate now)
    {
        return null;
    }
}
