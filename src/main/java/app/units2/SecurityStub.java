/*
 * Abstract, package-private type with a static access-control exception field and two methods that
 * return null. The synchronized method ignores its four arguments.
 */
package app.units2;

import java.security.AccessControlException;
import java.security.DigestInputStream;
import java.security.DomainCombiner;
import java.security.KeyStore;
import java.security.Timestamp;
import java.time.Month;

abstract class SecurityStub {

    static AccessControlException accessError;

    final Month monthValue() {
        return null;
    }

    synchronized Timestamp timestampFor(AutoCloseable resource, DomainCombiner combiner, DigestInputStream digestStream, KeyStore keyStore) {
        return null;
    }
}
