/*
 * Extends UnitConverterFragment with public count and writer fields, both starting as null, and
 * one private method that returns null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.FilterWriter;
import java.io.ObjectStreamException;

public class FilterHolder extends UnitConverterFragment {

	public Number count;

	private ObjectStreamException hasSourceChanged() {
		return null;
	}

	public FilterWriter writer;
}
