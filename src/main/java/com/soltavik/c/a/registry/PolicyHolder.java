/*
 * Holds a protected LongBuffer next to two methods.
 */
package com.soltavik.c.a.registry;

import java.nio.LongBuffer;
import java.security.IdentityScope;
import java.security.Policy;

final class PolicyHolder {

	/**
	 * Returns null for any identity scope, including null.
	 */
	static Policy getPolicy(IdentityScope provider) {
		return null;
	}

	public Throwable captureError(Byte yBufferFactory, ThreadGroup bigExchange, NegativeArraySizeException codeSigner) {
		return null;
	}

	protected LongBuffer buffer;
}
