/*
 * Extends UnitConverterFragment with four methods and no fields of its own; each method returns
 * null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.CharArrayWriter;

public class CharWriterHolder extends UnitConverterFragment {

	protected AssertionError hasTargetChanged() {
		return null;
	}

	public UnsupportedClassVersionError hasSourceChanged() {
		return null;
	}

	public CharArrayWriter getCharWriter() {
		return null;
	}

	private Process getProcess() {
		return null;
	}
}
