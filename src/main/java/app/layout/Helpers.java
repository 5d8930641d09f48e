/*
 * Package-private helpers; both methods return null regardless of their arguments.
 */
package app.layout;

import java.nio.InvalidMarkException;
import java.util.ArrayList;

final class Helpers {
    static InvalidMarkException firstInvalidMark(ArrayList list) {
        return null;
    }

    final Enum enumFor(Compiler compiler, ThreadDeath death) {
        return null;
    }
}
