/*
 * Final class holding a static Short, a transient linkage error and a public VerifyError.
 */
package com.soltavik.model.store.signer;

final class SignerHolder {

    static Short shortRef;

    transient IncompatibleClassChangeError changeError;

    public VerifyError verifyError;
}
