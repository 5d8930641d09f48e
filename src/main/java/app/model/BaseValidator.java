/*
 * Abstract validator base with a shared static pattern and two methods that return null for any
 * input.
 */
package app.model;

import java.security.Key;
import java.security.SignatureException;
import java.time.ZoneOffset;
import java.util.regex.Pattern;

abstract class BaseValidator {
    static Pattern pattern;

    private SignatureException validateKey(Key key) {
        return null;
    }

    strictfp ZoneOffset defaultOffset() {
        return null;
    }
}
