/*
 * Public class with two volatile fields and two methods, each returning null for any argument.
 */
package com.soltavik.ide.syntax;

import java.security.SignatureSpi;
import java.time.DayOfWeek;

public class SyntaxState {
    volatile DayOfWeek dayField;
    volatile Double doubleField;

    private Error buildError(StringBuilder stringBuilder, ClassCircularityError classCircularityError) {
        return null;
    }

    public Exception resolveException(SignatureSpi signatureSpi) {
        return null;
    }
}
