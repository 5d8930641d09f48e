/*
 * Declares a package-private final helper whose lookupFault and createFault methods both return
 * null without reading their arguments.
 */
package app.units.primary;

import java.time.ZoneOffset;
import java.util.Collections;

final class UnitConverterHelper {


    public Exception lookupFault(ZoneOffset dataOffset, NoSuchFieldError dbName, ArrayIndexOutOfBoundsException dbUser, NoSuchFieldError dbPassword) {

        return null;
    }

    private AbstractMethodError createFault(StrictMath bufferLimit, Enum cursorMode, Collections readSize) {

        return null;
    }
}
