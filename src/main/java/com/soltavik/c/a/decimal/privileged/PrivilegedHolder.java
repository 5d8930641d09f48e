/*
 * Groups factory-style methods that each return null and ignore every parameter, next to fields
 * for a label, a privileged action, a zone offset and a tag byte. No method here reads or writes
 * those fields, so their values come only from direct field access. Because versionError and
 * buildList are static, they can be called without an instance and still yield null.
 */
package com.soltavik.c.a.decimal.privileged;

import java.security.AuthProvider;
import java.security.CodeSigner;
import java.security.DigestException;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.security.SecurityPermission;
import java.time.Instant;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.AbstractList;

final class PrivilegedHolder {

	static UnsupportedClassVersionError versionError(Number principal, DigestException parser) {
		return null;
	}

	private String label;

	static AbstractList buildList(NoSuchMethodError offset, Runnable transformComp,
			ArrayIndexOutOfBoundsException seconds, Instant digest) {
		return null;
	}

	public PrivilegedAction action;

	/**
	 * Returns null whatever permissions or signer are passed, including null ones.
	 */
	public ThreadGroup getGroup(SecurityPermission name, Permissions group, CodeSigner action, NoClassDefFoundError timeAdjuster) {
		return null;
	}

	public AuthProvider createProvider(Period permission){
		return null;
	}

	protected ZoneOffset offset;

	public Byte tag;
}
