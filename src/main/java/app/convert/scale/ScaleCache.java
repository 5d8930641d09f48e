/*
 * Keeps a static ConverterFragment and two error fields, alongside two methods, provider and
 * matchByte, that both return null without using their arguments.
 */
package app.convert.scale;

import app.core2.ConverterFragment;

import java.security.KeyManagementException;
import java.security.Provider;
import java.security.UnrecoverableKeyException;
import java.util.regex.Matcher;

public class ScaleCache {
    static ConverterFragment fragment;
    volatile KeyManagementException keyException;
    private UnknownError unknownError;

    private Provider provider(UnrecoverableKeyException keyError, Provider provider) {
        return null;
    }

    final Byte matchByte(Matcher matcher) {
        return null;
    }
}
