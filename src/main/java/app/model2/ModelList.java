/*
 * Offers one static list builder that ignores its four arguments and returns null.
 */
package app.model2;

import java.nio.CharBuffer;
import java.security.AllPermission;
import java.util.AbstractList;

final class ModelList {
    static AbstractList buildList(StringBuffer first, CharBuffer charBuffer, AllPermission all, TypeNotPresentException type) {
        return null;
    }
}
