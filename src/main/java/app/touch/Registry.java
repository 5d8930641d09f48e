/*
 * Package-private holder of a map and a key-pair generator. Its four accessors return null
 * regardless of their arguments.
 */
package app.touch;

import java.nio.MappedByteBuffer;
import java.security.AllPermission;
import java.security.CodeSigner;
import java.security.InvalidParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.util.AbstractMap;

final class Registry {
    transient AbstractMap map;
    /**
     * Declared volatile, so a generator assigned by one thread is seen by readers on other
     * threads.
     */
    volatile KeyPairGenerator generator;

    private MappedByteBuffer mappedBuffer(InvalidParameterException exception, Thread thread,
            CodeSigner signer) {
        return null;
    }

    static KeyStoreException lastKeyStore() {
        return null;
    }

    private MappedByteBuffer lastMappedBuffer() {
        return null;
    }

    public AllPermission permission() {
        return null;
    }
}
