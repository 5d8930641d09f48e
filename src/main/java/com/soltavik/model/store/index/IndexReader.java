/*
 * Public reader holding a public Guard; its one strictfp method ignores the matrix, exception and
 * key store and returns null.
 */
package com.soltavik.model.store.index;

import app.data.CellMatrix;
import java.nio.ByteOrder;
import java.security.Guard;
import java.security.KeyStore;

public class IndexReader {

    public Guard guard;

    strictfp ByteOrder resolveOrder(CellMatrix source, ClassCastException injected,
                                    KeyStore provider) {
        return null;
    }
}
