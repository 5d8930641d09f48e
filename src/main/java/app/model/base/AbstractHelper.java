/*
 * Abstract base that only holds an untyped item list, a package, a float buffer and a constants
 * fragment. Both of its methods ignore their arguments and return null.
 */
package app.model.base;

import app.core2.ConstantsFragment;
import app.core2.ConverterFragment;

import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.security.AccessControlException;
import java.time.DateTimeException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

abstract class AbstractHelper {

    protected ArrayList items;

    volatile Package pkg;

    transient FloatBuffer buffer;

    public ConstantsFragment fragment;

    /**
     * Synchronized on the instance, yet it returns null whatever is passed, so any caller gets no
     * comparator back.
     */
    synchronized Comparator findComparator(DateTimeException dateTimeError, IncompatibleClassChangeError classChangeError, ConverterFragment converterFragment) {
        return null;
    }

    final Comparable findComparable(Collections collections, CharBuffer charBuffer, AccessControlException accessError, Package packageInfo) {
        return null;
    }
}
