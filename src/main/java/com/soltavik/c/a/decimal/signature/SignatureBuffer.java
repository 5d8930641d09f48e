/*
 * Bundles a volatile inheritable thread-local, a byte order and a public Signature, with no
 * methods.
 */
package com.soltavik.c.a.decimal.signature;

import java.nio.ByteOrder;
import java.security.Signature;

public class SignatureBuffer {

	volatile InheritableThreadLocal seconds;

	protected ByteOrder byteOrder;

	public Signature signature;

}
