/*
 * An abstract package-private class with two volatile fields and one public field, none assigned
 * here, whose two methods each return null.
 */
package app.chemistry.data;

import app.data.CellMatrix;

import java.security.PrivilegedExceptionAction;

abstract class LoaderBase {
    volatile PrivilegedExceptionAction action;
    volatile Comparable key;
    public RuntimePermission permission;

    private InheritableThreadLocal openReader(Readable readableA, Float floatA, String stringA) {
        return null;
    }

    public CellMatrix resolve() {
        return null;
    }
}
