/*
 * Extends UnitConverterFragment with four methods and no fields. Every method returns null,
 * including the one typed as a raw ThreadLocal.
 */
package app.data2;

import app.converter.UnitConverterFragment;

public class LocalHolder extends UnitConverterFragment {

	private ThreadLocal hasTargetChanged() {
		return null;
	}

	public ClassCircularityError hasSourceChanged() {
		return null;
	}

	private StringBuffer getStringBuffer() {
		return null;
	}

	private StackOverflowError getStackOverflow() {
		return null;
	}
}
