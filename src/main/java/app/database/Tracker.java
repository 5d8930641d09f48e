/*
 * Holds shared static month and float-buffer fields, a per-instance fragment reference and a
 * stored read-only-buffer error; both methods return null whatever they receive.
 */
package app.database;

import app.core2.ConstantsFragment;

import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.KeyPair;
import java.security.Signature;
import java.time.Month;
import java.util.HashMap;
import java.util.regex.Pattern;

public class Tracker {
    static Month month;
    static FloatBuffer buffer;
    public ConstantsFragment reference;

    protected ReadOnlyBufferException readOnlyError;

    private HashMap createSignatureMap(EnumConstantNotPresentException notPresentException, KeyPair keyPair, Signature signature) {
        return null;
    }
    protected Pattern getPattern() {
        return null;
    }
}
