/*
 * Extends UnitConverterFragment with a Byte code field, two private exception fields and four
 * methods. Every method returns null, whether it is typed as an error, CharConversionException,
 * StringBuilder or Throwable.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.CharConversionException;

public class ThrowableHolder extends UnitConverterFragment {

	protected Byte code;

	private RuntimeException runtime;

	protected AbstractMethodError hasTargetChanged() {
		return null;
	}

	private CharConversionException getCharConversion() {
		return null;
	}

	private InterruptedException interruption;
	
	protected StringBuilder hasSourceChanged() {
		return null;
	}

	private Throwable getThrowable() {
		return null;
	}
}
