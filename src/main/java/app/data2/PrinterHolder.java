/*
 * Extends UnitConverterFragment with public Long, LongBuffer and LinkageError fields and a Float
 * ratio, all starting as null. It also has two methods that return null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.PrintStream;
import java.nio.LongBuffer;

public class PrinterHolder extends UnitConverterFragment {

	protected ClassCastException hasTargetChanged() {
		return null;
	}

	public PrintStream hasSourceChanged() {
		return null;
	}

	public Long longValue;

	public LongBuffer longBuffer;

	public LinkageError linkage;

	protected Float ratio;
}
