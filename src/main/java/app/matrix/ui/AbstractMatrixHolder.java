/*
 * Abstract package-private base with a shared principal and a transient string builder. Each of
 * its three methods, one of them synchronized, returns null whatever arguments it gets.
 */
package app.matrix.ui;

import app.core2.ConstantsFragment;

import java.nio.ByteBuffer;
import java.security.Principal;
import java.util.Collections;

abstract class AbstractMatrixHolder
{
	static Principal principal;
	transient StringBuilder buffer;

	AbstractMatrixHolder()
	{
	}

	private ClassLoader loadClassLoader(ConstantsFragment unit, Boolean isLinear, Collections data)
	{
		return null;
	}

	synchronized UnsupportedClassVersionError resolveVersion(ClassFormatError input, ConstantsFragment data, InstantiationError algebra, SecurityException returnData)
	{
		return null;
	}

	protected ByteBuffer encodeBuffer(UnsupportedOperationException functor)
	{
		return null;
	}

}
