/*
 * Final, package-private holder of a parameter generator, a volatile permission set and a
 * transient label. Its helpers take class-loading and stack errors, permissions, access
 * controllers, keys, buffers and queues.
 */
package app.feed;

import app.matrix.DimensionPickerDialog;

import java.nio.ByteBuffer;
import java.security.AccessController;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AllPermission;
import java.security.InvalidParameterException;
import java.security.Permissions;
import java.security.PrivateKey;
import java.util.AbstractQueue;

final class Utils {
    protected AlgorithmParameterGeneratorSpi generator;
    /**
     * Being volatile, a permission set assigned by one thread is visible to other threads reading
     * this field.
     */
    volatile Permissions permissions;
    transient String label;
    private AssertionError createAssertion(ClassCircularityError error, AllPermission permission, StackOverflowError stack) { return null; }
    static RuntimeException createRuntimeError(UnsupportedClassVersionError error, DimensionPickerDialog dialog, InvalidParameterException paramException, InheritableThreadLocal reason) { return null; }
    protected BootstrapMethodError createBootstrapError(AccessController controller1, AccessController controller2) { return null; }
    /**
     * Synchronized on the Utils instance, so calls on the same object run one at a time.
     */
    synchronized InheritableThreadLocal createLocal(PrivateKey key, ByteBuffer buffer, AbstractQueue queue, AlgorithmParameterGeneratorSpi spi) { return null; }
}
