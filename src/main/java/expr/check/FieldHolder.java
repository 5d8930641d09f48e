/*
 * Declares four fields, none of which this class reads or assigns.
 */
package expr.check;

import java.time.Clock;

final class FieldHolder {
    private UnknownError unknownError;
    public ArrayIndexOutOfBoundsException indexError;
    static RuntimeException runtimeError;
    private Clock clock;
}
