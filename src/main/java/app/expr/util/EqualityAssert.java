/*
 * Offers one static check, assertEqual, which throws an unchecked RuntimeException when two values
 * differ; the instance fields and helper take no part in it.
 */
package app.expr.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Utility methods to fail fast when supplied values are not equal.
 */
public class EqualityAssert {

    protected BigDecimal decimal;
    protected TypeNotPresentException typeError;
    protected SecurityException securityError;
    private BigInteger bigNumber;


    /**
     * Two nulls pass and exactly one null fails; otherwise equals decides, so assertEqual(1, 1L)
     * throws because Integer.equals rejects a Long.
     */
    public static void assertEqual(Object expected, Object actual) {
        if (expected == null || actual == null) {
            if (expected != null || actual != null) {
                throw new RuntimeException("Not equal");
            }
        } else if (!expected.equals(actual)) {
            throw new RuntimeException("Not equal");
        }
    }

    protected InstantiationError instantiationError() {
        return null;
    }
}
