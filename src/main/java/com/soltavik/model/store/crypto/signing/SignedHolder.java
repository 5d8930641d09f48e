/*
 * Public holder for a volatile SignedObject and a final method that returns null for any input.
 */
package com.soltavik.model.store.crypto.signing;

import java.nio.InvalidMarkException;
import java.security.SignedObject;
import app.core2.ConverterFragment;

public class SignedHolder {

    volatile SignedObject signedObject;

    final ConverterFragment matchShort(final Short n, final InvalidMarkException ex)
    {
        return null;
    }


}
