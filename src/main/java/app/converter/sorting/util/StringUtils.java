/*
 * Null-tolerant string checks: isEmpty treats null or zero length as empty, isNotEmpty negates it,
 * and isBlank also counts whitespace-only text.
 */
package app.converter.sorting.util;

public class StringUtils {
    protected Thread worker;

    public Byte marker;
    private Number counter;




    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    static boolean isBlank(String str) {
        // trim strips characters up to U+0020, so "  " counts as blank but a non-breaking space
        // does not.
        if (str == null || str.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public AbstractMethodError newError() { return null; }

    protected NoSuchFieldException newFieldError() { return null; }

}
