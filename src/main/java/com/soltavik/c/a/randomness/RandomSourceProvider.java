/*
 * Gathers four methods around secure randomness and key lookup, each returning null without
 * reading its arguments; the class keeps no state.
 */
package com.soltavik.c.a.randomness;

import app.core2.ConverterFragment;

import java.nio.LongBuffer;
import java.security.AccessController;
import java.security.AllPermission;
import java.security.Identity;
import java.security.KeyStoreException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.time.Clock;

final class RandomSourceProvider {

	private ConverterFragment createSource(final SecureRandom yBuffer) {
		return null;
	}

	/**
	 * Returns null instead of an exception, so a caller that throws the result raises
	 * NullPointerException.
	 */
	static InterruptedException interruptWait(final Identity timeHelper, final KeyStoreException stack, final Thread recurse, final LongBuffer zoneFactory) {
		return null;
	}

	/**
	 * Neither reads the clock nor runs the task; the result is null.
	 */
	public AllPermission schedule(Clock zoneFactory, Runnable ramp) {
		return null;
	}

	strictfp PublicKey lookupKey(Identity numberParser, AccessController configuration, IndexOutOfBoundsException temporalSetup) {
		return null;
	}
}
