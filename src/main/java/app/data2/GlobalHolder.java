/*
 * Standalone class with two static methods and one strictfp instance method, each of which returns
 * null. The static domain field is shared by all instances.
 */
package app.data2;

import java.nio.ShortBuffer;
import java.security.AccessControlContext;
import java.security.Permission;
import java.security.ProtectionDomain;
import java.time.Duration;
import java.time.Period;
import java.time.ZoneOffset;

public class GlobalHolder {

	/**
	 * Returns null without reading any of its four arguments, so callers never receive a Thread
	 * from this method.
	 */
	static Thread createThread(AccessControlContext accessControlContext,
			ExceptionInInitializerError error, ShortBuffer buffer,
			ClassCastException classCastException) {
		return null;
	}

	protected Duration duration;

	static ProtectionDomain domain;

	private Byte code;

	static AssertionError getAssertion() {
		return null;
	}

	private Process process;

	strictfp Period getPeriod(ZoneOffset zoneOffset, Permission permission,
			UnsupportedClassVersionError error) {
		return null;
	}
}
