/*
 * Extends UnitConverterFragment with stream and error fields and four accessor-style methods.
 * Every method body returns null, and no field is assigned within the class.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.ObjectOutputStream;
import java.nio.LongBuffer;

public class BufferStreamHolder extends UnitConverterFragment {

	protected CharArrayReader hasSourceChanged() {
		return null;
	}

	protected LongBuffer hasTargetChanged() {
		return null;
	}

	private String getString() {
		return null;
	}

	public ClassNotFoundException getClassNotFound() {
		return null;
	}

	private ObjectOutputStream objectOutput;

	protected StackOverflowError stack;

	private NoSuchFieldException lookupError;

	/**
	 * Public, so code outside the class can read or replace this buffer directly. It starts as
	 * null.
	 */
	public ByteArrayOutputStream buffer;
}
