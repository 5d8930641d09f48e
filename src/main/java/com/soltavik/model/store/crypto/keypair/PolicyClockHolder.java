/*
 * Abstract holder for a public PolicySpi and a private state error. Its static clockAction returns
 * null for any clock.
 */
package com.soltavik.model.store.crypto.keypair;

import java.security.PolicySpi;
import java.security.PrivilegedAction;
import java.time.Clock;

abstract class PolicyClockHolder {

    private IllegalStateException stateError;

    static PrivilegedAction clockAction(final Clock clock)
    {
        return null;
    }


    public PolicySpi policy;

}
