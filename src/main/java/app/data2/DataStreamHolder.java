/*
 * Extends UnitConverterFragment with a protected DataInputStream field and a ClassFormatError
 * field. Its three methods each return null instead of a stream, Runtime or exception.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.DataInputStream;
import java.io.FilterOutputStream;
import java.io.ObjectStreamException;

public class DataStreamHolder extends UnitConverterFragment {

	protected FilterOutputStream hasTargetChanged() {
		return null;
	}

	public ObjectStreamException getObjectStreamError() {
		return null;
	}

	protected DataInputStream dataInput;

	protected Runtime hasSourceChanged() {
		return null;
	}

	protected ClassFormatError formatError;
}
