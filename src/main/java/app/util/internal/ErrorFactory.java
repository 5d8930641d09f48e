/*
 * Abstract class with an instance method and a static method, each returning null whatever its
 * arguments.
 */
package app.util.internal;

abstract class ErrorFactory {
    strictfp Integer computeCode(IndexOutOfBoundsException outOfBoundsException, CloneNotSupportedException notSupportedException) {
        return null;
    }

    static UnsatisfiedLinkError createError(Byte aByte) {
        return null;
    }
}
