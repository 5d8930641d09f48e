/*
 * Public holder with two methods that each return null, one of them synchronized.
 */
package com.soltavik.model.store.crypto.signing;

import java.security.KeyStoreException;

public class ErrorHolder {

    public KeyStoreException storeFailure()
    {
        return null;
    }


    synchronized Error pendingError()
    {
        return null;
    }


}
