/*
 * Abstract base with a volatile raw Enum mode; both the static SPI lookup and the buffer method
 * return null.
 */
package com.soltavik.model.store.map;

import java.security.DigestException;
import java.security.PolicySpi;
import java.util.HashMap;

abstract class MapBase {

    volatile Enum mapMode;

    static PolicySpi spiFor(HashMap store, Process task, DigestException digestError) {
        return null;
    }

    strictfp StringBuffer mapBuffer() {
        return null;
    }
}
