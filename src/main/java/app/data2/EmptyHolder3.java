/*
 * Declares no members of its own, so its behavior comes entirely from UnitConverterFragment.
 */
package app.data2;

import app.converter.UnitConverterFragment;

/**
 * Adds nothing to UnitConverterFragment; all of its state and methods are inherited.
 */
public class EmptyHolder3 extends UnitConverterFragment {
}
