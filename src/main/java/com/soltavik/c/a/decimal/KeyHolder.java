/*
 * Holds a volatile public key; getKey returns null and ignores that field.
 */
package com.soltavik.c.a.decimal;

import java.security.Key;
import java.security.PublicKey;

public class KeyHolder {

	volatile PublicKey factory;

	protected Key getKey() {
		return null;
	}
}
