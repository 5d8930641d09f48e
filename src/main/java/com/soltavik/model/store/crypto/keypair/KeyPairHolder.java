/*
 * Final holder for a transient CacheHolder record, with two methods that each return null.
 */
package com.soltavik.model.store.crypto.keypair;

import java.security.KeyPair;
import java.time.DayOfWeek;
import app.ui.edit.CacheHolder;

final class KeyPairHolder {

    static Byte createDefaultByte()
    {
        return null;
    }


    /**
     * Returns null for every day of the week, including a null argument.
     */
    protected KeyPair keyPairForDay(final DayOfWeek dayOfWeek)
    {
        return null;
    }


    transient CacheHolder keyPairRecord;

}
