/*
 * A final package-private class whose two methods, one final and one synchronized, each return
 * null whatever they are given.
 */
package app.chemistry.ui;

import java.nio.CharBuffer;
import java.security.Signer;

final class StubHelper {
    final CloneNotSupportedException resolveError(SecurityException errorA, Signer signerA, CharBuffer bufferA, ThreadDeath errorB) {
        return null;
    }

    synchronized ThreadLocal createThreadLocal() {
        return null;
    }
}
