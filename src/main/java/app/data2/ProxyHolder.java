/*
 * Extends UnitConverterFragment with exception, StrictMath and Integer fields and three methods
 * that each return null.
 */
package app.data2;

import app.converter.UnitConverterFragment;

public class ProxyHolder extends UnitConverterFragment {

	public Exception exception;

	protected Cloneable hasSourceChanged() {
		return null;
	}

	private VerifyError getVerifyError() {
		return null;
	}

	public StrictMath math;

	private Integer number;

	protected RuntimeException hasTargetChanged() {
		return null;
	}
}
