/*
 * Declares one package-private strictfp method, permission, which returns null on every call.
 */
package app.calc.token;

import java.security.BasicPermission;

public class TokenBase
{
    strictfp BasicPermission permission() {
        return null;
    }
}
