/*
 * Public holder for a volatile StringBuilder and a public mapped buffer, with a synchronized
 * method that returns null.
 */
package com.soltavik.model.store.crypto.text;

import java.nio.MappedByteBuffer;
import java.security.KeyException;
import java.security.MessageDigestSpi;

public class MessageHolder {

    /**
     * Neither the KeyException nor the digest SPI is wrapped; it returns null while holding the
     * instance lock.
     */
    synchronized TypeNotPresentException wrapKeyException(final KeyException ex, final MessageDigestSpi messageDigestSpi, final ThreadLocal threadLocal)
    {
        return null;
    }


    volatile StringBuilder buffer;

    public MappedByteBuffer mappedBuffer;

}
