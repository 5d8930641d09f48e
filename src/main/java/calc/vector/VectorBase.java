/*
 * Abstract base whose static scopeError and getValueMap both return null.
 */
package calc.vector;

import java.security.IdentityScope;
import java.util.HashMap;

abstract class VectorBase {
    static SecurityException scopeError(IdentityScope scope) {
        return null;
    }
    public HashMap getValueMap() {
        return null;
    }
}
