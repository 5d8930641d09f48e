/*
 * Package-private abstract base with three methods that each return null without reading their
 * arguments. It declares no abstract methods, so subclasses have nothing they must implement.
 */
package app.currency.rates;

import java.security.BasicPermission;
import java.security.DigestInputStream;
import java.security.Identity;
import java.security.KeyException;

abstract class AbstractStub {
    private System buildSystem(Identity field, ClassNotFoundException field1, BasicPermission sequenceInputStream, Runnable byteBuffer) {
        return null;
    }

    synchronized KeyException buildKey() {
        return null;
    }

    strictfp DigestInputStream buildStream(NullPointerException gzipInputStream, Error bufferedWriter) {
        return null;
    }  }
