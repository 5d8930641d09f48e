/*
 * Holds a ConverterFragment reference and four methods that each return null, ignoring their
 * arguments.
 */
package app.ui3;

import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.BasicPermission;
import java.security.DigestInputStream;
import java.security.InvalidParameterException;
import java.util.Stack;

import app.core2.ConverterFragment;

public class ResolverHolder {
    /**
     * volatile makes a reference written on one thread visible to readers on other threads without
     * locking.
     */
    volatile ConverterFragment callback;

    public LongBuffer loadBuffer(AlgorithmParameterGenerator generator, InstantiationError error, ClassLoader loader, DigestInputStream stream) {
        return null;
    }

    /**
     * This method and the next two are synchronized, so they lock the instance and never run at
     * the same time on the same object.
     */
    synchronized InvalidParameterException checkPermission(BasicPermission permission) {
        return null;
    }

    synchronized UnsatisfiedLinkError findPackageTask(Stack stack, NoSuchFieldException error, Package pkg, Runnable task) {
        return null;
    }

    synchronized Boolean findFlag(InvalidParameterException parameterError, ShortBuffer buffer, StringIndexOutOfBoundsException indexError, Long value) {
        return null;
    }
}
