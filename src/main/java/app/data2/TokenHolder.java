/*
 * Extends UnitConverterFragment with tokenizer, error, output-stream and Throwable fields and two
 * methods that each return null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.ObjectOutputStream;
import java.io.StreamTokenizer;

public class TokenHolder extends UnitConverterFragment {

	private StreamTokenizer tokenizer;

	protected Error error;

	public ObjectOutputStream outputStream;

	private NegativeArraySizeException hasTargetChanged() {
		return null;
	}

	private Throwable throwable;

	protected StringBuilder hasSourceChanged() {
		return null;
	}
}
