/*
 * Final class holding a private Policy, a volatile cause, a transient mapped buffer and a static
 * lookup failure.
 */
package com.soltavik.model.store.policy;

import java.nio.MappedByteBuffer;
import java.security.Policy;

final class ClassPolicy {

    private Policy policy;

    volatile Throwable cause;

    transient MappedByteBuffer mappedBuffer;

    static ClassNotFoundException lookupFailure;
}
