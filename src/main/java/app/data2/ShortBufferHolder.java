/*
 * Extends UnitConverterFragment with stream, buffer, error and writer fields and four methods.
 * Every method returns null, so this class never produces an exception, BigInteger or
 * SecurityException.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.FilterWriter;
import java.math.BigInteger;
import java.nio.ShortBuffer;

public class ShortBufferHolder extends UnitConverterFragment {

	public CharConversionException hasSourceChanged() {
		return null;
	}

	public DataInputStream source;

	protected ShortBuffer shorts;

	public AbstractMethodError methodError;

	private BigInteger getBigInteger() {
		return null;
	}

	public NoSuchMethodError hasTargetChanged() {
		return null;
	}

	public FilterWriter filter;

	private SecurityException getSecurity() {
		return null;
	}
}
