/*
 * Offers a private resolver and a final SPI factory; both return null, and the class keeps no
 * state.
 */
package com.soltavik.c.a.registry;

import app.ui.edit.Calculator;

import java.math.BigInteger;
import java.security.Principal;
import java.security.SecureRandomSpi;

final class SecureRandomProvider {

	private Calculator resolveHolder(ArrayIndexOutOfBoundsException exchange, StringBuilder math, Principal user, BigInteger xExchange) {
		return null;
	}

	/**
	 * Final, so no subclass can make this return anything but null.
	 */
	final SecureRandomSpi createRandomSpi() {
		return null;
	}
}
