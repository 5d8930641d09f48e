/*
 * Holds a shared static key factory, a volatile signer, a source and a pattern; toTimestamp
 * returns null for any input.
 */
package app.meta;

import java.security.KeyFactory;
import java.security.SignatureSpi;
import java.time.OffsetDateTime;
import java.util.regex.Pattern;

public class ConfigHolder {
    static KeyFactory keyFactory;
    volatile SignatureSpi signer;
    private Readable source;
    private Pattern pattern;
    public OffsetDateTime toTimestamp(Float value, ReflectiveOperationException cause) {
        return null;
    }
}
