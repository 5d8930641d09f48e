/*
 * Extends UnitConverterFragment with tag, sink, class-loader and ProcessBuilder fields, none
 * assigned here, and one method that returns null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.CharArrayWriter;
import java.io.OutputStream;

public class ProcessHolder extends UnitConverterFragment {

	private String tag;

	private OutputStream sink;

	public CharArrayWriter hasSourceChanged() {
		return null;
	}

	protected ClassLoader loader;

	protected ProcessBuilder builder;
}
