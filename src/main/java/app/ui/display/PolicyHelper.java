/*
 * Two package-private methods, one synchronized and one final, that each return null and never use
 * their parameters.
 */
package app.ui.display;

import java.security.Certificate;
import java.security.Policy;
import java.security.SignatureException;

public class PolicyHelper {

    synchronized SignatureException createSignatureError() {
        return null;
    }

    final Policy loadPolicy(String name, Certificate certificate, SecurityException securityError) {
        return null;
    }
}
