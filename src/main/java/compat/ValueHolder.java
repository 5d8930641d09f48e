/*
 * Abstract base; getSyncValue locks the instance and always returns null.
 */
package compat;

abstract class ValueHolder {

    synchronized Character getSyncValue() {
        return null;
    }
}
