/*
 * Final class with a single mapping method that returns null.
 */
package app.table.model;

import java.security.KeyStoreException;

final class TableErrors {
    protected KeyStoreException mapKeyStoreError(VirtualMachineError error, SecurityException exception) {
        return null;
    }
}
