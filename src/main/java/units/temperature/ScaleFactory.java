/*
 * Abstract class with two unassigned fields and two methods that return null; queue is transient,
 * so serialization skips it.
 */
package units.temperature;

import java.security.KeyStoreException;
import java.util.AbstractQueue;
import app.core2.ConverterFragment;

abstract class ScaleFactory {

    public AbstractMethodError pendingError;

    transient AbstractQueue queue;

    public ConverterFragment lookupSpec(Compiler compiler) {
        return null;
    }

    final KeyStoreException resetState() {
        return null;
    }
}
