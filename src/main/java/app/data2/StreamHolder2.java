/*
 * Extends UnitConverterFragment with two exception fields and four methods. Each method returns
 * null, so hasTargetChanged yields no ByteArrayOutputStream and the other methods yield no
 * exception or error object.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotActiveException;
import java.nio.InvalidMarkException;

public class StreamHolder2 extends UnitConverterFragment {

	private InvalidMarkException getInvalidMark() {
		return null;
	}

	public NotActiveException hasSourceChanged() {
		return null;
	}

	private NoSuchFieldError getNoSuchField() {
		return null;
	}

	protected UnsupportedOperationException unsupported;

	private IOException ioError;

	public ByteArrayOutputStream hasTargetChanged() {
		return null;
	}
}
