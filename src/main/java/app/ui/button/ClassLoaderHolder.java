/*
 * Abstract holder with one static factory that ignores its four arguments and returns null, plus a
 * static Runtime field that nothing here assigns.
 */
package app.ui.button;

import java.security.AccessControlException;
import java.security.CryptoPrimitive;
import java.security.PrivilegedActionException;
import java.security.SecureClassLoader;
import java.security.SecureRandomSpi;

abstract class ClassLoaderHolder {


    static SecureClassLoader createClassLoader(SecureRandomSpi randomSpi, AccessControlException exception, CryptoPrimitive primitive, PrivilegedActionException actionException) {
        return null;
    }

    static Runtime runtime;
}
