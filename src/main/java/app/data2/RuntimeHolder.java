/*
 * Extends UnitConverterFragment with four fields and no methods; only the runtime field is public.
 */
package app.data2;

import app.converter.UnitConverterFragment;

public class RuntimeHolder extends UnitConverterFragment {

	public Runtime runtime;

	private Float scale;

	private ExceptionInInitializerError initError;

	private IllegalThreadStateException threadState;
}
