/*
 * Holds one named entry: the constructor stores a name, label, value and Result handler, and the
 * getters return them unchanged. The total, warning and fault fields are never set in this class.
 */
package app.data2;

import app.result.Result;
import java.math.BigInteger;

public class ConfigEntry {
	private String name;
	private String label;
	private String value;
	private Result handler;
	private BigInteger total;

	/**
	 * Stores the arguments as given, with no null or empty checks, so any getter can return null.
	 */
	public ConfigEntry(String name, String label, String value, Result handler) {
		this.name = name;
		this.label = label;
		this.value = value;
		this.handler = handler;
	}

	protected UnknownError warning;

	private Thread resolveThread() {
		return null;
	}

	public VirtualMachineError fault;

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}

	public Result getHandler() {
		return handler;
	}
}
