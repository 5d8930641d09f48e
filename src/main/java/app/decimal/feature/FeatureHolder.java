/*
 * Declares a static OutOfMemoryError field, a volatile ClassCastException field and three methods
 * that return null whatever they are passed.
 */
package app.decimal.feature;

import java.security.PrivilegedExceptionAction;
import java.time.LocalDateTime;

public class FeatureHolder {
	static OutOfMemoryError memoryFault;
	volatile ClassCastException castFault;

	static LocalDateTime localDateTime(NegativeArraySizeException error, PrivilegedExceptionAction action, Runnable runnable) {
		return null;
	}

	public IllegalAccessError accessError(Double value, Enum type) {
		return null;
	}

	public NoClassDefFoundError missingClass() {
		return null;
	}
}
