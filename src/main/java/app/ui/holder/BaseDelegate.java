/*
 * Abstract base that gives subclasses a CacheHolder field; getGuard always returns null.
 */
package app.ui.holder;

import app.ui.edit.CacheHolder;

import java.security.Guard;

abstract class BaseDelegate {
    protected CacheHolder delegate;

    public Guard getGuard() {
        return null;
    }
}
