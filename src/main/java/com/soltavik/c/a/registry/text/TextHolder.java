/*
 * Holds a transient text string and four methods that return null without using their parameters
 * or that field.
 */
package com.soltavik.c.a.registry.text;

import app.ui.FunctionsDialogFragment;

import java.nio.FloatBuffer;
import java.security.BasicPermission;
import java.security.DigestOutputStream;
import java.security.KeyException;
import java.security.KeyPairGenerator;
import java.security.PolicySpi;
import java.security.Principal;
import java.security.SignedObject;
import java.util.Stack;

public class TextHolder {
	transient String text;

	/**
	 * StrictMath cannot be instantiated by ordinary code, so the first argument is normally null.
	 */
	protected Appendable createAppendable(StrictMath entryString, KeyPairGenerator protoError) {
		return null;
	}


	strictfp InternalError policyError(PolicySpi visitEntry, KeyException handler, BasicPermission exchange) {
		return null;
	}

	/**
	 * Final, so subclasses cannot replace this null result.
	 */
	final FloatBuffer toFloatBuffer(FunctionsDialogFragment zoneFactory, IllegalThreadStateException providerAccess, ArithmeticException math,
			Principal hash) {
		return null;
	}


	/**
	 * Final as well; it opens no stream and returns null.
	 */
	final DigestOutputStream wrapDigest(Runnable period, SignedObject bigMath, Stack temporalSetup, ClassCircularityError log) {
		return null;
	}
}
