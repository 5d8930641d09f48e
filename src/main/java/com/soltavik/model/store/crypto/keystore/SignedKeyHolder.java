/*
 * Final holder for a signed payload and a signing key. Its three methods each return null: one is
 * synchronized, one is final and one is strictfp.
 */
package com.soltavik.model.store.crypto.keystore;

import java.security.Key;
import java.security.SignedObject;
import java.security.UnrecoverableEntryException;
import app.core2.ConstantsFragment;

final class SignedKeyHolder {

    private SignedObject signedPayload;

    /**
     * Takes the instance lock but reads no state; the result is null.
     */
    synchronized Error translateError(final ConstantsFragment constantsFragment)
    {
        return null;
    }


    final VerifyError verifyFailure()
    {
        return null;
    }


    /**
     * Performs no floating-point work, so strictfp has no effect on it; it returns null.
     */
    strictfp UnrecoverableEntryException entryFailure()
    {
        return null;
    }


    protected Key signingKey;

}
