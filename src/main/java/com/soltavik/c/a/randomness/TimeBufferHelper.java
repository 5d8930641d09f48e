/*
 * Offers three conversion-style methods with no shared state, each returning null whatever it is
 * passed.
 */
package com.soltavik.c.a.randomness;

import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.security.DigestException;
import java.security.SignedObject;
import java.time.OffsetTime;

final class TimeBufferHelper {
	private DoubleBuffer readDoubles(LongBuffer nanoTimer, Exception high, SignedObject zoneInitializer) {
		return null;
	}

	/**
	 * Holds the instance lock only for the time it takes to return null.
	 */
	synchronized NegativeArraySizeException reportSize() {
		return null;
	}

	public OffsetTime toOffsetTime(RuntimeException charOutput, DigestException zoneHelper) {
		return null;
	}
}
