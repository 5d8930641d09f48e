/*
 * Final helper with two fields and three methods. Each method returns null whatever arguments it
 * gets, so callers must treat the result as possibly null.
 */
package com.soltavik.common.view;

import app.data.ExpressionList;

import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureSpi;
import java.security.UnrecoverableEntryException;
import java.util.HashMap;

final class ViewHelper {
    private Void unusedVoid;
    transient UnrecoverableEntryException pendingError;

    /**
     * Locks the instance while running, though it reads and writes no fields.
     */
    synchronized NoSuchAlgorithmException findAlgorithm(ArrayStoreException arrayStoreException, KeyStoreException keyStoreException) {
        return null;
    }

    static HashMap buildMap(ArithmeticException arithmeticException, ExpressionList expressionList) {
        return null;
    }

    protected OutOfMemoryError createError(VerifyError verifyError, KeyFactory keyFactory, SignatureSpi signatureSpi) {
        return null;
    }
}
