/*
 * Holds a volatile process field and a worker thread field, neither assigned here, plus two
 * methods that return null without reading their arguments.
 */
package app.calc.fragment;

import java.security.CryptoPrimitive;
import java.security.KeyException;
import java.time.Month;

public class ThreadHolder {
    volatile ProcessBuilder process;
    protected Thread worker;

    public CharSequence formatMonth(KeyException error, StringBuilder item, Month month) {
        return null;
    }

    public NoSuchMethodError buildMessage(StringBuffer reason, CryptoPrimitive value,
                                          UnsupportedOperationException error) {
        return null;
    }
}
