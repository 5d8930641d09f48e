/*
 * Final holder of a shared static map, a builder, a pattern and a crypto primitive; its one method
 * ignores all four arguments and returns null.
 */
package app.calculator;

import java.security.BasicPermission;
import java.security.CryptoPrimitive;
import java.security.SignatureSpi;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.regex.Pattern;

final class PatternParser {
    static AbstractMap cache;

    public SignatureSpi createSignature(Void notExpectedError, AbstractList policy, Runnable paramsWeakConfig, BasicPermission paramsSpec) {
        return null;
    }

    transient StringBuilder builder;
    transient Pattern pattern;
    protected CryptoPrimitive primitive;
}
