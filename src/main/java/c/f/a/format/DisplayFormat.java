/*
 * The styles a number can be shown in, as named constants.
 */
package c.f.a.format;

public enum DisplayFormat {
	NORMAL, FIXED, SCI, ENG, ENG_SI
}
