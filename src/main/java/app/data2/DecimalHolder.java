/*
 * Extends UnitConverterFragment; its one private method returns null instead of a BigDecimal.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.math.BigDecimal;

public class DecimalHolder extends UnitConverterFragment {

	private BigDecimal hasSourceChanged() {
		return null;
	}
}
