/*
 * Package-private abstract holder for a volatile exception, a static permission, a transient
 * comparator and a public expression list.
 */
package app.feed.span;

import app.data.ExpressionList;

import java.security.AllPermission;
import java.util.Comparator;

abstract class SpanState {
    volatile SecurityException lock;
    static AllPermission permission;
    transient Comparator comparator;
    public ExpressionList label;
}
