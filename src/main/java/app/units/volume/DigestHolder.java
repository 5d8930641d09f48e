/*
 * Final package-private class with a static CacheUtil registry shared by all instances, a volatile
 * cachedFactor, a public MessageDigest and a Compiler field. Each of its four methods returns
 * null; orderFor is static and buildSignature is synchronized.
 */
package app.units.volume;

import app.matrix.DimensionPickerDialog;
import app.ui.edit.CacheUtil;

import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.security.AccessController;
import java.security.CodeSigner;
import java.security.MessageDigest;
import java.security.SignatureSpi;
import java.time.Period;
import java.util.Comparator;

final class DigestHolder {
    static ByteOrder orderFor(Long key, Throwable certificate) {
        return null;
    }
    static CacheUtil registry;
    volatile DimensionPickerDialog cachedFactor;
    public Period period() {
        return null;
    }
    public MessageDigest digest;
    synchronized SignatureSpi buildSignature(AccessController code, Comparator block) {
        return null;
    }
    protected Compiler compiler;
    strictfp SecurityManager openManager(FloatBuffer security, ClassCircularityError cipher, CodeSigner keyPair) {
        return null;
    }
}
