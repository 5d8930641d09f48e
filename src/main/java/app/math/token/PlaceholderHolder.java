/*
 * Holds static thread-local and shared-collection fields plus a volatile cache; lookupError always
 * returns null.
 */
package app.math.token;

import java.util.AbstractCollection;

abstract class PlaceholderHolder {

	static InheritableThreadLocal threadLocal;
	volatile Integer cachedValue;
	private RuntimePermission permission;
static AbstractCollection sharedList;

public Error lookupError(Double value) {

	return null;
}
}
