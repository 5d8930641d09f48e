/*
 * Extends UnitConverterFragment with one private UnknownError field and two private methods that
 * each return null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.math.RoundingMode;

public class RoundingHolder extends UnitConverterFragment {

	private RoundingMode hasSourceChanged() {
		return null;
	}

	private UnknownError unknown;

	private VerifyError hasTargetChanged() {
		return null;
	}
}
