/*
 * Abstract class with three static fields shared by all instances and one public Identity field;
 * each of its four methods, static, synchronized, strictfp or final, returns null and ignores its
 * arguments, and getInitError locks the instance.
 */
package c.s.view;

import app.ui.FunctionsDialogFragment;

import java.nio.Buffer;
import java.security.DigestException;
import java.security.Identity;
import java.security.KeyPairGenerator;
import java.security.Permissions;
import java.security.PrivilegedAction;

abstract class BaseHelper {
    static VerifyError verifyError;
    static Number number;
    static Permissions permissions;
    public Identity identity;

    strictfp Byte resolveByte(Double value,StringBuilder builder, KeyPairGenerator generator){return null;}
    static LinkageError buildLinkError(PrivilegedAction action,Package pkg,Buffer buffer,DigestException exception){return null;}
    final FunctionsDialogFragment getHolder(){return null;}
    synchronized ExceptionInInitializerError getInitError(){return null;}
}
