/*
 * Bare holder of a closeable, a regex pattern and a shared static comparator.
 */
package app.model.result;

import java.util.Comparator;
import java.util.regex.Pattern;

public class ObjectHolder {

    static Comparator comparator;

    public AutoCloseable closeable;

    public Pattern pattern;
}
