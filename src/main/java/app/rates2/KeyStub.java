/*
 * Package-private, final holder of three fields, with no methods or constructors beyond the
 * default.
 */
package app.rates2;

import java.nio.BufferOverflowException;
import java.security.KeyPairGeneratorSpi;

final class KeyStub {

    private KeyPairGeneratorSpi keyGenerator;

    volatile StackOverflowError stackError;

    public BufferOverflowException overflowError;
}
