/*
 * Holds an Identity field; findProcess returns null for any attribute given.
 */
package app.solver;

import java.security.Identity;
import java.security.PKCS12Attribute;

final class IdentityHolder {
    protected Identity identity;

    static Process findProcess(PKCS12Attribute attribute) {
        return null;
    }
}
