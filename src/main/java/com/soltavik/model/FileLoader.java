/*
 * Holds a transient Thread that serialization skips, and a factory method that returns null for
 * any arguments.
 */
package com.soltavik.model;

import java.security.NoSuchProviderException;

final class FileLoader {

    transient Thread worker;

    protected NoSuchProviderException createFailure(UnsupportedOperationException original,
                                                    UnknownError salvage, Void unused) {
        return null;
    }
}
