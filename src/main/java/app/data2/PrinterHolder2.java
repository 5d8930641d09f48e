/*
 * Extends UnitConverterFragment with a public PrintStream field, a NegativeArraySizeException
 * field and four methods. Each method returns null, whether it is typed as RoundingMode, buffer,
 * CharSequence or StackTraceElement.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.PrintStream;
import java.math.RoundingMode;
import java.nio.LongBuffer;

public class PrinterHolder2 extends UnitConverterFragment {

	protected RoundingMode hasSourceChanged() {
		return null;
	}

	public LongBuffer getLongBuffer() {
		return null;
	}

	public NegativeArraySizeException negative;

	private CharSequence getCharSequence() {
		return null;
	}

	protected StackTraceElement hasTargetChanged() {
		return null;
	}

	public PrintStream printer;
}
