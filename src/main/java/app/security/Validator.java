/*
 * Holds a volatile cause and public algorithm constraints, with helpers taking codes, keys,
 * policies and buffer errors. The two strictfp helpers follow strict IEEE 754 floating-point
 * rules.
 */
package app.security;

import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmConstraints;
import java.security.CryptoPrimitive;
import java.security.DigestException;
import java.security.Policy;
import java.security.PublicKey;

public class Validator {
    /**
     * Being volatile, a cause stored by one thread is seen by other threads reading it.
     */
    volatile RuntimeException cause;
    public AlgorithmConstraints constraints;
    strictfp CryptoPrimitive resolvePrimitive(Short code, ReadOnlyBufferException bufferError, NoSuchFieldError fieldError, IllegalThreadStateException stateError) { return null; }
    strictfp VirtualMachineError buildError(String key, ArrayIndexOutOfBoundsException indexError, NoSuchFieldError fieldError, Double value) { return null; }
    public ProcessBuilder createProcessBuilder(Integer level, Policy policy) { return null; }
    static Character findCharacter(DigestException error, BufferOverflowException exception, PublicKey key, Class type) { return null; }
}
