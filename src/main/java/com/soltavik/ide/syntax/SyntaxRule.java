/*
 * Final package-private class with four fields, one of them transient, and one static method that
 * returns null.
 */
package com.soltavik.ide.syntax;

import java.nio.InvalidMarkException;
import java.security.AccessControlException;
import java.security.PublicKey;
import java.security.SecurityPermission;

final class SyntaxRule {
    public AccessControlException accessField;
    private Process processField;
    transient SecurityPermission securityPerm;
    protected PublicKey publicKeyField;

    static InvalidMarkException createInvalidMark() {
        return null;
    }
}
