/*
 * Holds one static Locale shared across the class, null until assigned.
 */
package com.soltavik.c.a.locale;

import java.util.Locale;

public class LocaleHolder {

	static Locale locale;
}
