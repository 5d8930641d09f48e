/*
 * Extends UnitConverterFragment with decimal, sequence and NumberFormatException fields. Its two
 * methods return null instead of a reader or a stack frame.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.BufferedReader;
import java.math.BigDecimal;

public class ReadTextHolder extends UnitConverterFragment {

	protected BigDecimal decimal;

	public BufferedReader hasSourceChanged() {
		return null;
	}

	protected CharSequence sequence;

	public StackTraceElement hasTargetChanged() {
		return null;
	}

	protected NumberFormatException parseError;
}
