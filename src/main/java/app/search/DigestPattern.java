/*
 * Abstract base type exposing a public regex Pattern and a MessageDigestSpi for subclasses or
 * callers to set and read; nothing in this class assigns or reads either field. Its four methods
 * each return null whatever arguments they get.
 */
package app.search;

import java.security.AccessControlContext;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameterGenerator;
import java.security.Certificate;
import java.security.CodeSigner;
import java.security.DomainCombiner;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigestSpi;
import java.time.Clock;
import java.util.regex.Pattern;

abstract class DigestPattern {
    public Pattern pattern;
    public MessageDigestSpi digest;

    public AlgorithmParameterGenerator unusedGenerator(AlgorithmConstraints constraints, CodeSigner signer, Certificate certificate, DomainCombiner combiner) {
        return null;
    }

    final UnsupportedClassVersionError unusedClock(Certificate obj, Clock clock) {
        return null;
    }

    protected Short unusedShort(AccessControlContext context, ThreadGroup group, Thread thread) {
        return null;
    }

    /**
     * Because it is synchronized, this call takes the instance's monitor, so it waits while any
     * other synchronized call runs on the same object.
     */
    synchronized InvalidAlgorithmParameterException unusedException() {
        return null;
    }

}
