/*
 * Extends UnitConverterFragment with four methods and no fields. Each method returns null in place
 * of an object stream, line reader, IOException or buffered output stream.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;

public class ObjectStreamHolder extends UnitConverterFragment {

	protected ObjectInputStream hasTargetChanged() {
		return null;
	}

	public LineNumberReader hasSourceChanged() {
		return null;
	}

	public IOException getIOException() {
		return null;
	}

	private BufferedOutputStream getBufferedOutput() {
		return null;
	}
}
