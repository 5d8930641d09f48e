/*
 * Abstract holder for a key store reference; each of its three methods returns null, and
 * createSigner and createClock are synchronized on the instance, so calls to those two never
 * overlap on one object.
 */
package app.calculator;

import app.core2.ConstantsFragment;

import java.security.KeyStoreSpi;
import java.security.ProtectionDomain;
import java.security.Signer;
import java.time.Clock;
import java.util.AbstractQueue;

abstract class KeyStoreHolder {
    transient KeyStoreSpi store;

    protected TypeNotPresentException createTypeError(InheritableThreadLocal value) {
        return null;
    }

    synchronized Signer createSigner(Double paramsMetaType, Cloneable paramsWeakConfig, ConstantsFragment paramsColw, ProtectionDomain transactionType) {
        return null;
    }

    synchronized Clock createClock(AbstractQueue id) {
        return null;
    }
}
