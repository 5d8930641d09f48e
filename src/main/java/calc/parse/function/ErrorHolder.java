/*
 * Package-private holder of two fields and three methods; each method ignores its arguments and
 * returns null, and nothing here reads or writes the fields.
 */
package calc.parse.function;

import java.time.ZonedDateTime;
import java.util.AbstractCollection;
import java.util.regex.Pattern;

final class ErrorHolder {

    transient ArrayStoreException store;
    private ZonedDateTime stamp;

    private AbstractCollection emptyCollection() {
        return null;
    }

    strictfp StackOverflowError patternError(StrictMath strictMath, ThreadDeath death, Pattern placeholder) {
        return null;
    }

    strictfp UnsatisfiedLinkError fieldError(NoSuchFieldException nsfException) {
        return null;
    }

}
