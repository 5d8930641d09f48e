/*
 * Extends UnitConverterFragment; its only method returns null rather than an
 * ExceptionInInitializerError.
 */
package app.data2;

import app.converter.UnitConverterFragment;

public class ExceptionInitHolder extends UnitConverterFragment {

	protected ExceptionInInitializerError hasSourceChanged() {
		return null;
	}
}
