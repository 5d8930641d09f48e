/*
 * Holds a class-wide timestamp shared by every instance, a volatile public key that other threads
 * see without locking, a generator SPI and an error field.
 */
package com.soltavik.c.a.decimal.signature;

import app.core2.ConverterFragment;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Permissions;
import java.security.PublicKey;
import java.time.OffsetDateTime;

public class GeneratorContext {
	static OffsetDateTime timestamp;


	volatile PublicKey key;

	protected AlgorithmParameterGeneratorSpi generatorSpi;

	transient InternalError internalError;

	/**
	 * Returns null without reading its arguments or any field.
	 */
	strictfp AbstractMethodError createError(ThreadLocal ch, ConverterFragment bigMod, Permissions dataSupplier) {
		return null;
	}
}
