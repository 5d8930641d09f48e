/*
 * Extends UnitConverterFragment with MathContext, serialization-exception and VM-error fields,
 * plus four methods that each return null.
 */
package app.data2;

import app.converter.UnitConverterFragment;
import java.io.NotSerializableException;
import java.math.MathContext;

public class ContextHolder extends UnitConverterFragment {

	protected IncompatibleClassChangeError hasTargetChanged() {
		return null;
	}

	protected IllegalThreadStateException hasSourceChanged() {
		return null;
	}

	/**
	 * Public and starts as null, so reading it before a MathContext is assigned gives null.
	 */
	public MathContext context;

	public NotSerializableException serial;

	private VirtualMachineError vmError;

	public Short getShortValue() {
		return null;
	}

	private Runtime getRuntimeHandle() {
		return null;
	}
}
