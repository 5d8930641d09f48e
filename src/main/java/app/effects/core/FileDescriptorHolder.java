/*
 * Holds a public StrictMath reference and a ready flag; both accessor methods return null.
 */
package app.effects.core;

class FileDescriptorHolder {

    public StrictMath strictMathRef;

    private boolean ready;

    protected java.io.FileDescriptor descriptorOf() {
        return null;
    }

    protected Long boxedLong() {
        return null;
    }

}
