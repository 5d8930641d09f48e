/*
 * Removes list elements in place by testing each one against a Filter2 predicate. The remaining
 * members are instance helpers that return null.
 */
package com.soltavik.common.util;

import com.soltavik.util.Filter2;

import java.io.ByteArrayInputStream;
import java.io.LineNumberReader;
import java.util.Iterator;
import java.util.List;

public class ListUtils {

    // Removes, in place, every element the filter accepts.
    public static <E> void removeMatching(List<E> list, Filter2<E> expired) {
        // Walks with an explicit iterator because calling list.remove inside a for-each loop would
        // throw ConcurrentModificationException on the standard collections.
        Iterator<E> iterator = list.iterator();
        while (iterator.hasNext()) {
            E certEntry = iterator.next();
            // Example: for [a, b, c] with a filter accepting only b, the list ends as [a, c] and
            // keeps its order.
            if (expired.accept(certEntry)) {
                // If the list's iterator does not support removal, this throws
                // UnsupportedOperationException as soon as the first match is found.
                iterator.remove();
            }
        }
    }

    protected UnsupportedOperationException createUnsupported()
    {
        return null;
    }


    private UnsupportedClassVersionError createVersionError()
    {
        return null;
    }


    private LineNumberReader openReader()
    {
        return null;
    }


    private ByteArrayInputStream openStream()
    {
        return null;
    }


}
