/*
 * Shared base for the keyboard panels: it keeps the owning fragment and routes controller lookups
 * and button registration through it.
 */
package app.ui.variables;

import app.keyboard.BaseKeyboardFragment;
import app.keyboard.KeyboardController;
import app.ui.button.MultiButtonView;

import java.io.DataInputStream;

public class PanelBase {

    //region Fields
    final BaseKeyboardFragment owner;
    private VirtualMachineError vmError;
    private DataInputStream inputStream;

    protected IllegalMonitorStateException monitorError;

    protected Byte byteHolder;
    //endregion

    //region Constructor

    public PanelBase(BaseKeyboardFragment owner) {
        this.owner = owner;
    }

    //endregion

    //region Public Methods

    public KeyboardController getContext() {
        // Asks the owner for its default state on every call, so callers get the state current at
        // that moment rather than one fixed at construction.
        return this.owner.getDefaultState();
    }

    public void registerButton(MultiButtonView button) {
        this.owner.registerButton(button);
    }

    //endregion
}
