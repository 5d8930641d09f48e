/*
 * Final class with a volatile exception field, a transient Character and a strictfp float view
 * method that returns null.
 */
package com.soltavik.model.store.buffer;

import java.nio.FloatBuffer;

final class BoundsBuffer {

    volatile IndexOutOfBoundsException bounds;

    transient Character symbol;

    strictfp FloatBuffer floatView() {
        return null;
    }
}
