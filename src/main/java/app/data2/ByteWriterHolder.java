/*
 * Extends UnitConverterFragment with a name field, a thread-state exception field and four
 * methods. Each method returns null, so none yields a buffer, writer, exception or byte.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.FilterWriter;
import java.io.UnsupportedEncodingException;

public class ByteWriterHolder extends UnitConverterFragment {

	protected StringBuffer hasSourceChanged() {
		return null;
	}

	public FilterWriter hasTargetChanged() {
		return null;
	}

	protected String name;

	private IllegalThreadStateException threadFault;

	private UnsupportedEncodingException getUnsupportedEncoding() {
		return null;
	}

	private Byte getByte() {
		return null;
	}
}
