/*
 * Extends UnitConverterFragment with a Boolean flag, an Error field and a NoSuchMethodError field,
 * plus four methods that each return null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.FilterInputStream;
import java.nio.BufferOverflowException;

public class StreamWrapper extends UnitConverterFragment {

	public NegativeArraySizeException hasSourceChanged() {
		return null;
	}

	private BufferOverflowException getBufferOverflow() {
		return null;
	}

	/**
	 * Boxed, so it starts as null rather than false; unboxing it before it is assigned throws
	 * NullPointerException.
	 */
	public Boolean flag;

	public IllegalAccessError getAccessError() {
		return null;
	}

	public FilterInputStream hasTargetChanged() {
		return null;
	}

	public Error failure;

	private NoSuchMethodError missingMethod;
}
