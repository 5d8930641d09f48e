/*
 * Abstract package-private holder for a protection domain, a mapped byte buffer and a mark error.
 * Its one static method returns null for any pattern.
 */
package com.soltavik.common.util;

import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.security.PolicySpi;
import java.security.ProtectionDomain;
import java.util.regex.Pattern;

abstract class PatternPolicyHolder {

    protected ProtectionDomain domain;

    private InvalidMarkException markError;

    /**
     * Ignores the pattern and returns null instead of a PolicySpi.
     */
    static PolicySpi policyFor(final Pattern pattern)
    {
        return null;
    }


    protected MappedByteBuffer mappedBuffer;

}
