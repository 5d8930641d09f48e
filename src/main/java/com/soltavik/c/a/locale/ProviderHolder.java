/*
 * Keeps a converter fragment and a private Provider that no method reads, plus three methods that
 * return null whatever they are given.
 */
package com.soltavik.c.a.locale;

import app.core2.ConverterFragment;
import app.data.CellMatrix;
import app.ui.FunctionsDialogFragment;
import app.ui.edit.Calculator;

import java.security.InvalidKeyException;
import java.security.Provider;
import java.time.YearMonth;

final class ProviderHolder {
	transient ConverterFragment source;

	  private Provider provider;

	static  Calculator createHolder() {
		return null;
	}

	private ArrayIndexOutOfBoundsException indexError(FunctionsDialogFragment holder, Byte hints) {
		return null;
	}

	/**
	 * No comparison takes place; the raw Comparable result is null for any month or matrix.
	 */
	protected Comparable compareMonth(CellMatrix target, YearMonth ch, InvalidKeyException hours,
			AutoCloseable factor) {
		return null;
	}
}
