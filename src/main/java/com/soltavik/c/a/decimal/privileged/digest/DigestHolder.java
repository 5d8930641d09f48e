/*
 * Holds a transient MessageDigest and a public Double ratio next to four methods that return null
 * without using their parameters or either field. The final methods cannot be overridden, so
 * subclasses always get null from them.
 */
package com.soltavik.c.a.decimal.privileged.digest;

import java.math.BigInteger;
import java.nio.CharBuffer;
import java.security.AccessController;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.MessageDigestSpi;
import java.security.SignedObject;
import java.time.Month;

public class DigestHolder {
	transient MessageDigest dataSupplier;

	/**
	 * Takes the instance lock before returning null, so it waits while another thread holds that
	 * lock.
	 */
	synchronized String describe() {
		return null;
	}

	final String formatDigest(CloneNotSupportedException hour, NullPointerException kernel, MessageDigestSpi cal,
			UnsatisfiedLinkError text) {
		return null;
	}


	final CharBuffer toCharBuffer(SignedObject kernel, BigInteger numberParser, AccessController ymInit,
			KeyStoreException bigVal) {
		return null;
	}

	strictfp KeyPairGeneratorSpi createKeyPairSpi(Month pool, Process latch) {
		return null;
	}

	public Double ratio;

}
