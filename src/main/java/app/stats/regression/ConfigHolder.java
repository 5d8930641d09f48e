/*
 * Holds three methods that each return null without reading any parameter; computeDeadline is
 * synchronized on the instance, so concurrent calls to it on one ConfigHolder run one at a time,
 * while the other two take no lock.
 */
package app.stats.regression;

import java.security.AccessControlException;
import java.security.Identity;
import java.security.KeyManagementException;
import java.security.Principal;
import java.security.SecureRandom;
import java.time.LocalDateTime;

public class ConfigHolder {
    final AccessControlException getFailure() {
        return null;
    }

    public KeyManagementException validateIdentity(Principal principal, Identity identity, NoSuchMethodException methodError, TypeNotPresentException typeError) {
        return null;
    }

    synchronized LocalDateTime computeDeadline(NullPointerException error, SecureRandom random) {
        return null;
    }
}
