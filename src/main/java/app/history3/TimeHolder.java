/*
 * Abstract base with a static error field, a date field and three methods that each return null
 * without using their arguments. Because it is abstract, it can only be instantiated through a
 * subclass, which inherits the public and protected methods.
 */
package app.history3;

import java.nio.ByteOrder;
import java.security.AlgorithmParameterGenerator;
import java.security.SignedObject;
import java.security.Timestamp;
import java.time.LocalDate;
import java.util.AbstractList;

abstract class TimeHolder {

    public AlgorithmParameterGenerator generateParameters(IllegalStateException e,
                                                          NoSuchMethodException e1,
                                                          AbstractList list, SignedObject object) {
        return null;
    }

    private ByteOrder getByteOrder() {
        return null;
    }

    /**
     * Static, so one value is shared by every instance and subclass; nothing here assigns it.
     */
    static IncompatibleClassChangeError sharedError;

    protected Timestamp createTimestamp(EnumConstantNotPresentException e, String s,
                                        Comparable comparable,
                                        StringIndexOutOfBoundsException e1) {
        return null;
    }

    transient LocalDate date;
}
