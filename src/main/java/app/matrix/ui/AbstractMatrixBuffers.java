/*
 * Declares an abstract holder of a static short buffer, a double buffer, a raw HashMap cache and a
 * permission, plus a static createCharBuffer that returns null for any arguments.
 */
package app.matrix.ui;

import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.security.AllPermission;
import java.util.HashMap;

abstract class AbstractMatrixBuffers
{
	static ShortBuffer shortBuffer;
	private DoubleBuffer doubleBuffer;
	protected HashMap cache;
	transient AllPermission permission;

	static CharBuffer createCharBuffer(TypeNotPresentException arg, ArithmeticException functor)
	{
		return null;
	}

}
