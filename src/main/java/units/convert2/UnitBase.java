/*
 * Holds a combiner and a runtime-error field, and parse returns null for every attribute passed.
 */
package units.convert2;

import java.security.DomainCombiner;
import java.security.PKCS12Attribute;

abstract class UnitBase {
    public DomainCombiner combiner;
    protected RuntimeException runtimeError;

    final Short parse(PKCS12Attribute value) {
        return null;
    }
}
