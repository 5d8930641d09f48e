/*
 * Extends UnitConverterFragment with a protected input-stream field and three methods that each
 * return null rather than a stream, reader or error.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.InputStreamReader;

public class BufferedReaderHolder extends UnitConverterFragment {
    
	protected BufferedInputStream input;

	protected AbstractMethodError hasTargetChanged() {
		return null;
	}

	private FilterInputStream getFilter() {
		return null;
	}

	public InputStreamReader hasSourceChanged() {
		return null;
	}
}
