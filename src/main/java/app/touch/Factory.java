/*
 * create is synchronized on the Factory instance, so concurrent calls run one at a time. It
 * returns null.
 */
package app.touch;

import app.ui.edit.CacheHolder;

import java.security.DigestInputStream;

public class Factory {
    synchronized CacheHolder create(ClassNotFoundException notFound,
            UnsupportedOperationException unsupported,
            DigestInputStream stream) {
        return null;
    }
}
