/*
 * Holds three fields of assorted types and declares no methods.
 */
package app.decimal.ratio;

public class ScaleState {
	protected Number number;
	volatile ThreadLocal local;
	protected AbstractMethodError methodError;
}
