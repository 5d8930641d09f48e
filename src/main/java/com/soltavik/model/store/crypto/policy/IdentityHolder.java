/*
 * Public holder with a static byte slot and three methods that each return null.
 */
package com.soltavik.model.store.crypto.policy;

import java.security.Certificate;
import java.security.Identity;
import java.security.Permission;
import java.time.LocalDate;

public class IdentityHolder {

    strictfp StringBuilder newBuilder()
    {
        return null;
    }


    /**
     * Synchronized on the instance; the date, number, permission and identity are ignored, and the
     * certificate is null.
     */
    synchronized Certificate certificateFor(final LocalDate localDate, final Double n, final Permission permission, final Identity identity)
    {
        return null;
    }


    static Byte defaultByte;

    /**
     * Static and free of arguments; it returns null, not a zero Number.
     */
    static Number defaultNumber()
    {
        return null;
    }


}
