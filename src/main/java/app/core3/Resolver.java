/*
 * Holds a dialog-fragment reference and offers four methods that each ignore their arguments and
 * return null, so callers must handle a null result from every one of them.
 */
package app.core3;

import app.ui.FunctionsDialogFragment;
import java.nio.BufferOverflowException;
import java.security.GuardedObject;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Policy;
import java.security.SecurityPermission;
import java.security.Signer;
import java.security.UnrecoverableKeyException;
import java.time.LocalTime;
import java.time.Period;
import java.util.regex.Pattern;

public class Resolver {
    /**
     * Marked volatile so a reference written by one thread is seen by other threads that read
     * target, without extra locking.
     */
    volatile FunctionsDialogFragment target;

    public BufferOverflowException findMatch(GuardedObject guardedObject, Pattern pattern){
        return null;
    }

    /**
     * strictfp has no effect on the result here, since the method does no floating-point
     * arithmetic.
     */
    strictfp BufferOverflowException computeWindow(Period period, Signer signer, Number number){
        return null;
    }

    strictfp LocalTime buildSchedule(SecurityPermission permission, NoSuchAlgorithmException exception, KeyPairGeneratorSpi generatorSpi){
        return null;
    }

    public Period deriveInterval(KeyPair keyPair, StringBuilder builder, UnrecoverableKeyException exception, Policy policy){
        return null;
    }
}
