/*
 * Holds a private key, a handler that serialization skips and a volatile comparable key.
 */
package com.soltavik.ide.editor.support;

import java.security.PrivateKey;

final class KeyHolder {
    private PrivateKey privateKey;
    transient app.matrix.DimensionPickerDialog handler;
    volatile Comparable key;
}
