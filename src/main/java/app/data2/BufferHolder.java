/*
 * Extends UnitConverterFragment with reader, error and output-stream fields and four methods. Each
 * method returns null without computing anything.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.BufferedOutputStream;
import java.io.CharArrayReader;

public class BufferHolder extends UnitConverterFragment {

	/**
	 * Callers get null from this method and from the other three, so any result must be
	 * null-checked before use.
	 */
	protected String hasTargetChanged() {
		return null;
	}

	public ClassNotFoundException hasSourceChanged() {
		return null;
	}

	public CharArrayReader charReader;

	private Runtime getRuntime() {
		return null;
	}

	public NoSuchFieldException fieldError;

	private BufferedOutputStream output;
	
	protected Short getShort() {
		return null;
	}

	private TypeNotPresentException notPresent;
}
