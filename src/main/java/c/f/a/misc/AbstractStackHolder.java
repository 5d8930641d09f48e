/*
 * Abstract holder of a SecureRandom and a transient CodeSource, without methods.
 */
package c.f.a.misc;

import java.security.CodeSource;
import java.security.SecureRandom;

abstract class AbstractStackHolder {
    private SecureRandom random;
    transient CodeSource codeSource;
}
