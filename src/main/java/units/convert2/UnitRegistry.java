/*
 * Keeps a raw Stack and an exception statically, shared class-wide, plus per-instance error
 * fields.
 */
package units.convert2;

import java.util.Stack;

abstract class UnitRegistry {
    static Stack stack;
    volatile ArrayStoreException storeError;
    static UnsupportedOperationException unsupported;
    private UnsupportedOperationException opError;
}
