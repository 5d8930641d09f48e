/*
 * Declares four fields and no methods; nothing in this class assigns them.
 */
package app.theme;

import java.security.SignedObject;

final class StateHolder {
    volatile Compiler compiler;
    public SignedObject signedData;
    public CloneNotSupportedException cloneError;
    static NoSuchMethodError lastMethodError;
}
