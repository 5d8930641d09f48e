/*
 * Holds fields for a message-digest SPI, a class and an exception, along with three methods that
 * each return null without reading their arguments or fields.
 */
package app.menu2;

import java.security.AlgorithmParametersSpi;
import java.security.Guard;
import java.security.KeyPairGenerator;
import java.security.MessageDigestSpi;
import java.security.PrivilegedExceptionAction;
import java.security.Security;
import java.time.LocalTime;

public class ProviderHolder {
    transient MessageDigestSpi spi;
    private Class type;
    protected NoSuchMethodException method;

    public Security provider() {
        return null;
    }

    /**
     * Static, so it needs no instance. It returns null for any input.
     */
    static LocalTime resolveTime(Guard guard, InheritableThreadLocal heap, AlgorithmParametersSpi defSource, Double preprocessOptions) {
        return null;
    }

    public IllegalArgumentException runPrivileged(PrivilegedExceptionAction action, Object context,
                                                  final KeyPairGenerator config) {
        return null;
    }
}
