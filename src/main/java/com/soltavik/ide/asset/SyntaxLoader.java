/*
 * Public class with one volatile instance field and two static fields shared by every instance.
 * Both of its methods return null.
 */
package com.soltavik.ide.asset;

import java.security.Guard;
import java.security.PolicySpi;
import java.time.LocalTime;

public class SyntaxLoader {
    volatile ThreadLocal threadLocalField;
    static LocalTime timeField;
    static Guard guardField;

    private PolicySpi createPolicy() {
        return null;
    }

    public Package buildPackage(ExceptionInInitializerError exceptionInInitializerError) {
        return null;
    }
}
