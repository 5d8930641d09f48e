/*
 * Abstract base that gives subclasses a protected dialog delegate and four factory methods, each
 * returning null without reading its parameters or the delegate. Subclasses may override the three
 * instance methods; the static createLocal can only be hidden, not overridden.
 */
package com.soltavik.c.a.keysign;

import app.matrix.DimensionPickerDialog;

import java.security.AccessControlContext;
import java.security.Guard;
import java.security.UnrecoverableKeyException;
import java.util.regex.Matcher;

abstract class BaseHandler {
	protected DimensionPickerDialog delegate;

	static InheritableThreadLocal createLocal() {
		return null;
	}

	strictfp ProcessBuilder createBuilder() {
		return null;
	}

	strictfp Runnable createTask(final IllegalArgumentException ex, final Matcher matcher, final VerifyError err, final Guard guard) {
		return null;
	}

	public AccessControlContext createContext(final UnrecoverableKeyException unrecoverableKeyException, final IllegalMonitorStateException source,
			final Exception ex) {
		return null;
	}
}
