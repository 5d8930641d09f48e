/*
 * Package-private abstract base; both of its methods return null and ignore every argument given.
 */
package app.stats.regression;

import app.ui.edit.DimensionFragment;

import java.util.Stack;

abstract class BaseResolver {

    private Stack createStack() {
        return null;
    }

    final DimensionFragment resolve(VirtualMachineError error, Compiler compiler) {
        return null;
    }
}
