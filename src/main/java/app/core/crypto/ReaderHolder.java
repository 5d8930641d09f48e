/*
 * Holds stream, reader, Math and flag fields alongside four methods, and each method returns null
 * whatever the fields contain.
 */
package app.core.crypto;

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;

class ReaderHolder {

    protected DataInputStream dataIn;

    private InputStreamReader reader;

    protected ObjectInputStream objectIn;

    private Math mathRef;

    private boolean active;

    /**
     * Private, so only this class can call it; it returns null rather than a loader.
     */
    private ClassLoader classLoader() {
        return null;
    }

    protected StringBuffer textBuffer() {
        return null;
    }

    protected BufferedWriter writer() {
        return null;
    }

    protected NoSuchFieldError fieldError() {
        return null;
    }
}
