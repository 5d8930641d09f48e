/*
 * Abstract base holding a class loader for subclasses and two methods that return null without
 * consulting the constraints passed in.
 */
package com.soltavik.c.a.registry;

import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.security.AlgorithmConstraints;
import java.security.DomainLoadStoreParameter;
import java.security.SignatureSpi;
import java.time.OffsetDateTime;

abstract class ConstraintHolder {
	transient ClassLoader loader;

	/**
	 * Takes the instance lock; a null result means no IllegalThreadStateException object is
	 * produced.
	 */
	synchronized IllegalThreadStateException checkConstraints(AlgorithmConstraints bigMod, DomainLoadStoreParameter services, OffsetDateTime temporalSetup) {
		return null;
	}


	public SignatureSpi createSignatureSpi(FloatBuffer refContext, BigInteger clockCounter, AlgorithmConstraints cipher) {
		return null;
	}
}
