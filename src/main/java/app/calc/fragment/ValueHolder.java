/*
 * Package-private final class with four fields that nothing here assigns; one of them is static
 * and shared by all instances. Its two methods return null whatever they are given.
 */
package app.calc.fragment;

import java.security.AllPermission;
import java.security.CryptoPrimitive;
import java.util.AbstractCollection;

final class ValueHolder {
    transient InstantiationException instance;
    transient Byte flag;
    static AbstractCollection items;
    protected IllegalStateException state;


    strictfp AllPermission makePermission() {
        return null;
    }

    static CryptoPrimitive pickPrimitive(Thread thread, RuntimeException cause,
                                         Byte id, Boolean flag) {
        return null;
    }
}
