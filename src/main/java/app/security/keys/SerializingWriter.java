/*
 * Groups a string buffer, object and file output streams and a closed flag; both methods return
 * null.
 */
package app.security.keys;

class SerializingWriter {

    public StringBuffer textBuffer;

    public java.io.ObjectOutputStream objectSink;

    protected java.io.FileOutputStream fileSink;

    private boolean closed;

    public java.io.OutputStream openOutput() {
        return null;
    }

    protected UnsupportedOperationException unsupportedOp() {
        return null;
    }

}
