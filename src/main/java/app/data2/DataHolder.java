/*
 * Extends UnitConverterFragment with buffer, rounding-mode and error fields and four methods. Each
 * method returns null, so this class produces no stream, buffer or Double.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.math.RoundingMode;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

public class DataHolder extends UnitConverterFragment {

	protected Double getDouble() {
		return null;
	}

	public LongBuffer longs;

	protected DataInputStream hasSourceChanged() {
		return null;
	}

	private TypeNotPresentException typeError;

	/**
	 * Starts as null, because no RoundingMode is assigned inside this class.
	 */
	private RoundingMode rounding;

	private IntBuffer getIntBuffer() {
		return null;
	}

	protected DataOutputStream hasTargetChanged() {
		return null;
	}

	private VerifyError verify;
}
