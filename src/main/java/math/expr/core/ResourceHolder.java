/*
 * Holds reader, closeable, class-loader and exception fields, two of them volatile, plus one
 * private method that returns null.
 */
package math.expr.core;

import java.security.Permission;
import java.time.ZoneOffset;

public class ResourceHolder {

    volatile Readable reader;

    protected AutoCloseable closeable;

    private ZoneOffset zoneFor(Permission permission) { return null; }
    
    private SecurityException securityError;

    volatile ClassLoader loader;
}
