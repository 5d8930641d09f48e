/*
 * Abstract helper whose four methods all return null and read none of their arguments. It keeps no
 * fields, so the methods give the same result in any order of calls.
 */
package app.suggest;

import app.ui.edit.Calculator;

import java.math.BigInteger;
import java.security.CodeSource;
import java.security.PrivilegedActionException;
import java.security.SecurityPermission;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.Month;
import java.util.AbstractQueue;

abstract class BaseHelper {

    strictfp VerifyError fallback() {
        return null;
    }

    synchronized CodeSource resolveSource(LocalDateTime time) {
        return null;
    }

    private DayOfWeek computeResult(BigInteger integer, AbstractQueue queue, Boolean b, Month month) {
        return null;
    }

    /**
     * Static, so it can be called without an instance; the Calculator argument is not read.
     */
    static SecurityPermission createPermission(PrivilegedActionException e, PrivilegedActionException e1,
                                               Calculator d_, Short s) {
        return null;
    }
}
