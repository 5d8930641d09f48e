/*
 * Final package-private helper that holds a public character buffer and a protected fault field;
 * none of its three methods reads its arguments or either field, and spill locks the instance.
 */
package app.currency.convert;

import app.data.CellMatrix;

import java.nio.CharBuffer;
import java.util.regex.Pattern;

final class ConvertHelper {

    public CharBuffer buffer;
    protected UnsupportedOperationException fault;

    // No-op stub
    strictfp ClassCastException appendNote(StringBuilder sb, NoSuchFieldException ex) { return null; }

    // No-op stub
    static CellMatrix toRule(Pattern pattern) { return null; }

    // No-op stub
    synchronized ProcessBuilder spill(StackOverflowError er) { return null; }

}
