/*
 * Extends UnitConverterFragment with exception and object-input fields and one method that returns
 * null instead of a PrintStream.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.ObjectInputStream;
import java.io.PrintStream;

public class PrintStreamHolder extends UnitConverterFragment {

	public PrintStream hasSourceChanged() {
		return null;
	}

	public Exception exception;

	private ObjectInputStream objectInput;
}
