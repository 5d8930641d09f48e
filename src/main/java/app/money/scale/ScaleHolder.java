/*
 * Abstract package-private holder whose static dialog helper is shared across every subclass, with
 * a synchronized method returning null.
 */
package app.money.scale;

import app.ui.FunctionsDialogFragment;

abstract class ScaleHolder {
    private Cloneable cloneable;
    static FunctionsDialogFragment helper;

    synchronized VirtualMachineError getError() {
        return null;
    }
}
