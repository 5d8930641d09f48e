/*
 * Data holder with five fields and two methods that each return null. Callers can set the public
 * fields directly, while the other fields stay private.
 */
package app.core.crypto;

import java.io.FileDescriptor;
import java.io.FilterOutputStream;

class StreamRecord {

    public ArrayIndexOutOfBoundsException indexError;

    private boolean active;

    public FileDescriptor descriptor;

    private FilterOutputStream filterStream() {
        return null;
    }

    private TypeNotPresentException typeError;

    public IllegalThreadStateException threadStateError() {
        return null;
    }

    private Iterable iterableRef;

}
