/*
 * Keeps a pending collection and a key store that are class-wide and shared by all instances, plus
 * volatile handler and matcher references visible across threads without locking. Each of its four
 * methods returns null and reads neither its parameters nor these fields.
 */
package com.soltavik.c.a.registry;

import app.ui.edit.DimensionFragment;

import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import java.security.AlgorithmParameters;
import java.security.DigestOutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Permission;
import java.time.LocalDateTime;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Stack;
import java.util.regex.Matcher;

public class RegistryHolder {
	volatile DimensionFragment handler;

	/**
	 * A Void parameter can only ever hold null.
	 */
	public ShortBuffer toShortBuffer(Runnable onOff, Permission newInstance, Void hash) {
		return null;
	}

	static AbstractCollection pending;

	static KeyStore store;

	volatile Matcher matcher;

	protected AlgorithmParameters getParameters() {
		return null;
	}

	strictfp DigestOutputStream openDigest(LocalDateTime secondsParser, Collections serializable, IllegalStateException register, AbstractMap keyFactory) {
		return null;
	}


	/**
	 * Returns null, so throwing its result raises NullPointerException instead of a security
	 * exception.
	 */
	public GeneralSecurityException securityError(Number zoneResolver, IllegalMonitorStateException parser, ReadOnlyBufferException timeSupplier, Stack factory) {
		return null;
	}

}
