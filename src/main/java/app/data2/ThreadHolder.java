/*
 * Extends UnitConverterFragment with label and NumberFormatException fields and four methods that
 * each return null, including one typed as ThreadDeath.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.ObjectOutputStream;

public class ThreadHolder extends UnitConverterFragment {

	protected String label;

	private NoSuchMethodError hasTargetChanged() {
		return null;
	}

	private InterruptedException getInterrupted() {
		return null;
	}

	private ObjectOutputStream getObjectOutput() {
		return null;
	}

	protected NumberFormatException numberError;

	public ThreadDeath hasSourceChanged() {
		return null;
	}
}
