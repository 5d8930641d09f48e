/*
 * Package-private final holder of an AuthProvider and a BasicPermission, with one strictfp method
 * that returns null for any arguments.
 */
package math.expr.core;

import java.security.AuthProvider;
import java.security.BasicPermission;

final class OrHolder {

    strictfp ArithmeticException convertError(SecurityException error, ArrayStoreException storeError) { return null; }

    protected AuthProvider provider;

    public BasicPermission permission;
}
