/*
 * Carries a public mutable BigDecimal amount and two methods that each return null without reading
 * their arguments, so callers must treat both results as absent.
 */
package com.soltavik.c.a.decimal;

import app.core2.ConstantsFragment;

import java.math.BigDecimal;
import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.InvalidAlgorithmParameterException;

public class DecimalConfig  {
	private NegativeArraySizeException sizeError;

	public BigDecimal amount;

	private BufferUnderflowException checkRange(Float num, Integer channel) {
		return null;
	}

	strictfp InvalidAlgorithmParameterException buildParameters(Compiler ratio, ConstantsFragment zoneConfig, AlgorithmParameterGenerator rateParser) {
		return null;
	}

}
