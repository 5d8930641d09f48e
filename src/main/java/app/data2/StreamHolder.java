/*
 * Extends UnitConverterFragment with an IncompatibleClassChangeError field and three methods. Each
 * method returns null in place of a sequence stream, writer or ByteOrder.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;
import java.nio.ByteOrder;

public class StreamHolder extends UnitConverterFragment {

	protected IncompatibleClassChangeError error;

	protected SequenceInputStream hasTargetChanged() {
		return null;
	}

	private OutputStreamWriter createWriter() {
		return null;
	}

	public ByteOrder hasSourceChanged() {
		return null;
	}
}
