/*
 * Abstract base with one final accessor that returns null, and fields for an action, an error, a
 * digest stream and a Clock, none of them assigned here.
 */
package app.util2;

import java.security.DigestOutputStream;
import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedAction;
import java.time.Clock;

abstract class TimeSourceBase {
    final DomainLoadStoreParameter getParameter() {
        return null;
    }

    volatile PrivilegedAction action;
    public NoSuchFieldError errorField;
    public DigestOutputStream digestStream;


    protected Clock clock;
}
