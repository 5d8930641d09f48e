/*
 * Extends UnitConverterFragment; its single method returns null instead of a ByteArrayInputStream.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.ByteArrayInputStream;

public class ByteArrayHolder extends UnitConverterFragment {

	protected ByteArrayInputStream hasSourceChanged() {
		return null;
	}
}
