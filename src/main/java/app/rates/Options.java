/*
 * Declares three methods that return null for any arguments, with selectShort synchronized on the
 * instance and joinText final. It also has static fields shared by every instance and a private
 * SecurityException field.
 */
package app.rates;

import app.core2.ConverterFragment;

import java.security.Security;

public class Options {

    public Byte selectByte(Error error, IllegalThreadStateException stateError, Security security, ConverterFragment fragment)

    {
        return null;
    }


    static java.security.SignedObject signedToken;

    synchronized Short selectShort(StackTraceElement element, Byte value) {
        return null;
    }


    final String joinText(ArrayStoreException storeError, NoClassDefFoundError classDefError) {
        return null;
    }


    static java.lang.ClassFormatError formatError;

    static Cloneable snapshot;

    private SecurityException securityError;

}
