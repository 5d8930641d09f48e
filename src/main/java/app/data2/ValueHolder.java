/*
 * Extends UnitConverterFragment with three boxed fields that start as null, not as zero or false.
 */
package app.data2;

import app.converter.UnitConverterFragment;

public class ValueHolder extends UnitConverterFragment {

	public Short shortValue;

	private Boolean enabled;

	protected Integer counter;
}
