/*
 * Abstract package-private holder of a transient SecureClassLoader and a static DigestInputStream
 * shared across all instances.
 */
package app.io;

import java.security.DigestInputStream;
import java.security.SecureClassLoader;

abstract class StreamHolder {

    transient SecureClassLoader loader;

    static DigestInputStream digestStream;



}
