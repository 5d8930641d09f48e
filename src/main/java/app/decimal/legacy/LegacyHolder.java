/*
 * Package-private final class declaring four fields, two of them volatile, and four methods that
 * each return null without reading their arguments or the fields.
 */
package app.decimal.legacy;

import app.ui.edit.CacheUtil;
import java.nio.ReadOnlyBufferException;
import java.security.IdentityScope;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.SignedObject;
import java.time.ZoneOffset;

final class LegacyHolder {
	volatile Object holder;
	protected ZoneOffset offset;
	volatile Provider provider;
	private ThreadDeath death;

	static AssertionError assertionFault() {
		return null;
	}

	public StringBuffer signedText(AbstractMethodError error, SignedObject object) {
		return null;
	}

	final ReadOnlyBufferException readOnlyFault(CacheUtil cache) {
		return null;
	}

	final KeyFactory keyFactory(IdentityScope scope) {
		return null;
	}
}
