/*
 * Extends UnitConverterFragment with a Long count field and one private method that returns null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.FileReader;

public class ReaderHolder extends UnitConverterFragment {

	protected Long count;

	private FileReader hasSourceChanged() {
		return null;
	}
}
