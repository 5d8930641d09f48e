/*
 * Supplies fixed name segments, each a literal followed by a dot, so callers can join them by
 * plain concatenation: getComPrefix() + getToolPrefix() gives "com.tool.". The class also carries
 * a few public and protected fields and two methods that return null.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.InterruptedIOException;
import java.io.StreamTokenizer;

/** Name segments, each ending with a dot */
public class PackagePrefix {
    /**
     * Built once from the char, so every getter appends the same single-character separator.
     */
    private static final String separator = Character.toString('.');

    public static String getLumoPrefix() {
        return "lumo" + separator;
    }

    public static String getCalcPrefix() {
        return "calc" + separator;
    }

    public static String getCasioPrefix() {
        return "casio" + separator;
    }

    public static String getFx991Prefix() {
        return "fx991" + separator;
    }

    public static String getEsPrefix() {
        return "es" + separator;
    }

    public static String getMrjdevPrefix() {
        return "mrjdev" + separator;
    }

    public static String getToolPrefix() {
        return "tool" + separator;
    }

    public static String getJdevPrefix() {
        return "jdev" + separator;
    }

    public static String getCalculatorPrefix() {
        return "calculator" + separator;
    }

    public static String getComPrefix() {
        return "com" + separator;
    }

    public static String getAcmesoftPrefix() {
        return "acmesoft" + separator;
    }

    /**
     * Returns null whatever the object's state.
     */
    public Number getNumber() {
        return null;
    }

    public ByteArrayInputStream stream;
    protected StreamTokenizer tokenizer;
    protected InterruptedIOException interruptError;

    public IllegalThreadStateException getThreadError() {
        return null;
    }

    public Double ratio;
}
