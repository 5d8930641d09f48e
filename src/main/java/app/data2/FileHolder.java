/*
 * Extends UnitConverterFragment with file-stream, reader and IOException fields, none assigned
 * here. Its two methods return null instead of a Float or an exception.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;

public class FileHolder extends UnitConverterFragment {

	protected Float hasSourceChanged() {
		return null;
	}

	public IndexOutOfBoundsException hasTargetChanged() {
		return null;
	}

	protected FileOutputStream fileOutput;

	private IOException ioFailure;

	private FileInputStream fileInput;

	public StringReader reader;
}
