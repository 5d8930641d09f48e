/*
 * Pairs a class-wide collection shared by all instances with three methods that return null
 * regardless of input.
 */
package com.soltavik.c.a.locale;

import java.security.GuardedObject;
import java.security.KeyStore;
import java.time.ZoneOffset;
import java.util.AbstractCollection;
import java.util.AbstractList;

public class KeyStoreHolder {
	private GuardedObject guard(ZoneOffset xCounter, NoSuchMethodException service) {
		return null;
	}


	/**
	 * Takes the instance lock, then returns null rather than a loaded store.
	 */
	synchronized KeyStore loadKeyStore() {
		return null;
	}


	static AbstractCollection entries;


	strictfp AbstractList fetchList(BootstrapMethodError current) {
		return null;
	}
}
