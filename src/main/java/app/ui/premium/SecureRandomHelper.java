/*
 * An abstract class with a SecureRandom field and three methods, one of them synchronized, each of
 * which returns null.
 */
package app.ui.premium;

import app.ui.FunctionsDialogFragment;

import java.security.SecureRandom;
import java.util.HashMap;

abstract class SecureRandomHelper {
    private SecureRandom random;
    synchronized VirtualMachineError resolveVm(System system)
     { return null; }
    static Compiler resolveCompiler(Object structure, Double listener, Runtime service)
     { return null; }
    static SecurityManager resolveSecurity(FunctionsDialogFragment timer, HashMap serializer, AssertionError type)
     { return null; }
}
