/*
 * Extends UnitConverterFragment with text, BigInteger and InternalError fields and three private
 * methods, each returning null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.FileReader;
import java.math.BigInteger;

public class IntegerHolder extends UnitConverterFragment {

	private AbstractMethodError hasSourceChanged() {
		return null;
	}

	private NoSuchMethodError hasTargetChanged() {
		return null;
	}

	private FileReader openFileReader() {
		return null;
	}

	private String text;

	public BigInteger big;

	public InternalError internal;
}
