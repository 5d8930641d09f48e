/*
 * Holder of fields for a Calculator, a Process, a Duration and a KeyException. Each of its four
 * methods ignores its arguments and returns null, so the class computes nothing itself.
 */
package app.ui.button;

import app.ui.edit.Calculator;

import java.security.AccessControlException;
import java.security.KeyException;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.time.Duration;
import java.time.OffsetTime;
import java.time.ZoneOffset;
import java.util.AbstractCollection;

public class ProcessRunner {

    final Thread getThread() {
        return null;
    }

    strictfp UnsatisfiedLinkError createLinkError(OffsetTime offsetTime) {
        return null;
    }

    private AccessControlException getAccessError() {
        return null;
    }

    strictfp ZoneOffset computeOffset(PrivilegedAction action, AbstractCollection collection, Permissions permissions, Calculator calculator) {
        return null;
    }

    public Calculator worker;

    /**
     * Being volatile, a Duration written by one thread is visible to reads on other threads
     * without locking.
     */
    volatile Duration duration;


    public Process process;

    public KeyException keyError;
}
