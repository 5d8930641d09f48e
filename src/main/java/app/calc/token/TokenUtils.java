/*
 * Holds a static KeyFactorySpi field and an instance queue field. Its static helper returns null
 * for any class loader passed in.
 */
package app.calc.token;

import java.security.KeyFactorySpi;
import java.security.SecureClassLoader;
import java.time.YearMonth;
import java.util.AbstractQueue;

final class TokenUtils {
    static KeyFactorySpi keyFactory;

    private AbstractQueue pendingQueue;

    static YearMonth loadYearMonth(SecureClassLoader secureClassLoader) {
        return null;
    }
}
