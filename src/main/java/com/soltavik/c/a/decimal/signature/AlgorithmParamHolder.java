package com.soltavik.c.a.decimal.signature;

import java.security.AlgorithmParameters;
import java.security.KeyStoreSpi;

public class AlgorithmParamHolder {
	/**
	 * Returns null, so unboxing the result to double throws NullPointerException.
	 */
	private Double toDouble(KeyStoreSpi target) {
		return null;
	}

	protected AlgorithmParameters parameters;
}
