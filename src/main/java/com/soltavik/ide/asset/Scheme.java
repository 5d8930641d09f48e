/*
 * Abstract base with a volatile field and a protected field. Each of its three methods returns
 * null for any arguments.
 */
package com.soltavik.ide.asset;

import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.SignatureException;
import java.time.Clock;

abstract class Scheme {
    volatile VerifyError verifyField;
    protected SignatureException signatureField;

    strictfp AlgorithmParameterGenerator buildGenerator(CharBuffer charBuffer, LinkageError linkageError, ClassCircularityError classCircularityError, Clock clock) {
        return null;
    }

    public BufferUnderflowException buildUnderflow(ThreadDeath threadDeath) {
        return null;
    }

    /**
     * Declared final, so subclasses cannot override it.
     */
    final AutoCloseable buildCloseable(Number number, ThreadGroup threadGroup) {
        return null;
    }
}
