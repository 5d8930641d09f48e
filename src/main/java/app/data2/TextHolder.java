/*
 * Extends UnitConverterFragment with reader, byte-buffer and AssertionError fields and no methods.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;

public class TextHolder extends UnitConverterFragment {

	protected StringReader source;
	
	public ByteArrayOutputStream bytes;

	public AssertionError assertion;
}
