/*
 * Keeps a protected InvalidMarkException and two methods that return null without reading
 * arguments.
 */
package com.soltavik.c.a.decimal.signature.marks;

import app.matrix.DimensionPickerDialog;

import java.nio.InvalidMarkException;
import java.security.AllPermission;

public class MarkHolder {

	protected InvalidMarkException markError;

	private DimensionPickerDialog createHandler() {
		return null;
	}

	/**
	 * Math cannot be instantiated by ordinary code, so null is the value this return type normally
	 * carries.
	 */
	final Math computeMath(AllPermission bigPow, ClassLoader valueFormatter) {
		return null;
	}
}
