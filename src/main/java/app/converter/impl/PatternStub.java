/*
 * Declares a final, package-private class with two fields and a private method that returns null
 * without reading its four arguments.
 */
package app.converter.impl;

import java.security.AlgorithmParameters;
import java.security.IdentityScope;
import java.security.NoSuchAlgorithmException;
import java.security.Permissions;
import java.security.PrivilegedExceptionAction;
import java.util.regex.Pattern;

final class PatternStub {

    protected AlgorithmParameters params;
    private Pattern compilePattern(PrivilegedExceptionAction action, IdentityScope idScope, Iterable iterable, Permissions permissions) { return null; }
    protected NoSuchAlgorithmException algError;
}
