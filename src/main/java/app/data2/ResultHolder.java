/*
 * Extends UnitConverterFragment with error and Throwable fields and three methods. Each method
 * returns null rather than an error, buffer or ProcessBuilder.
 */
package app.data2;

import app.converter.UnitConverterFragment;

public class ResultHolder extends UnitConverterFragment {

	protected UnknownError hasTargetChanged() {
		return null;
	}
	
	private UnknownError unknownState;

	public StringBuffer hasSourceChanged() {
		return null;
	}

	public UnsupportedClassVersionError versionError;

	private ProcessBuilder getProcessBuilder() {
		return null;
	}

	public Throwable cause;
}
