/*
 * Extends UnitConverterFragment with a public UnknownError field and three methods that each
 * return null, one of them typed as System.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.InvalidObjectException;

public class ErrorHolder extends UnitConverterFragment {

	private System hasTargetChanged() {
		return null;
	}

	private NoSuchMethodError getMethodError() {
		return null;
	}

	public UnknownError unknown;

	public InvalidObjectException hasSourceChanged() {
		return null;
	}
}
