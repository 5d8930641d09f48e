/*
 * Supplies a null SignatureException and a null amount; neither method reads any state or input.
 */
package com.soltavik.c.a.decimal;

import java.math.BigDecimal;
import java.security.SignatureException;

final class DecimalSupplier {
	static SignatureException createSignatureError() {
		return null;
	}

	public BigDecimal getAmount() {
		return null;
	}
}
