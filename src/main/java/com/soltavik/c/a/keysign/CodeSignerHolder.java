/*
 * Plain holder for a converter fragment, a code signer and a raw list; it has no methods.
 */
package com.soltavik.c.a.keysign;

import app.core2.ConverterFragment;

import java.security.CodeSigner;
import java.util.AbstractList;

final class CodeSignerHolder {
	protected ConverterFragment context;

	protected CodeSigner signer;

	protected AbstractList entries;

}
