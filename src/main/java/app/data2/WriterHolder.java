/*
 * Extends UnitConverterFragment with four methods and no fields. Each method returns null instead
 * of an exception, FileDescriptor, DataInputStream or FilterWriter.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.FilterWriter;

public class WriterHolder extends UnitConverterFragment {
	
	protected IllegalArgumentException hasSourceChanged() {
		return null;
	}

	public FileDescriptor hasTargetChanged() {
		return null;
	}

	public DataInputStream getDataInput() {
		return null;
	}

	public FilterWriter getFilterWriter() {
		return null;
	}
}
