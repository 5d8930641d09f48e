/*
 * Holds a private flag and a public StrictMath field, and both protected methods return null.
 */
package app.core.crypto;

import java.io.FileDescriptor;

class ResourceRecord {

    private boolean enabled;

    public StrictMath mathHelper;

    protected Long longValue() {
        return null;
    }

    protected FileDescriptor descriptorFor() {
        return null;
    }

}
