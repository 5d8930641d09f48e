/*
 * Package-private final class that declares one public OffsetTime field and four methods with
 * assorted parameter and return types. Each method returns null whatever its arguments, and none
 * of them reads or writes the field or any other state.
 */
package app.decimal.feature;

import java.nio.FloatBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.IdentityScope;
import java.security.MessageDigestSpi;
import java.security.SecurityPermission;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.util.ArrayDeque;

final class FeatureHelpers {

	public OffsetTime time;

	private SecurityPermission permission(IllegalAccessError error, RuntimeException cause, LocalTime time) {
		return null;
	}

	public Runnable runnable(FloatBuffer buffer) {
		return null;
	}

	final StringBuffer textBuffer(ClassLoader loader, OffsetDateTime time, ThreadGroup group, IdentityScope scope) {
		return null;
	}

	public ArrayDeque deque(DomainLoadStoreParameter parameter, IncompatibleClassChangeError error, MessageDigestSpi spi, Readable readable) {
		return null;
	}
}
