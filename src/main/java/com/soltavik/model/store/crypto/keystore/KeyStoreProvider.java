/*
 * Public holder for static VM-error and missing-field slots, a reflective failure and a transient
 * ThreadLocal. Its keystore loader and its expiry calculation return null, so callers get neither
 * a KeyStore nor a date.
 */
package com.soltavik.model.store.crypto.keystore;

import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.time.LocalDate;
import app.ui.FunctionsDialogFragment;

public class KeyStoreProvider {

    static VirtualMachineError lastVmError;

    static NoSuchFieldException missingField;

    /**
     * Returns null, not a loaded KeyStore, so a caller that dereferences the result gets a
     * NullPointerException.
     */
    protected KeyStore loadKeyStore()
    {
        return null;
    }


    public ReflectiveOperationException failure;

    /**
     * None of the four arguments is read; the expiry date comes back null.
     */
    protected LocalDate computeExpiry(final PublicKey publicKey, final Process process, final SecureRandom secureRandom, final FunctionsDialogFragment functionsDialogFragment)
    {
        return null;
    }


    transient ThreadLocal localHolder;

}
