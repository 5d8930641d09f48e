/*
 * Declares an abstract package-private type holding a duration, a random source and a last
 * failure, with a static resolve method that returns null whatever it is given.
 */
package app.matrix;

import java.security.AllPermission;
import java.security.CryptoPrimitive;
import java.security.SecureRandomSpi;
import java.time.Duration;
import java.util.Collections;

abstract class MatrixHelper
{
	private Duration duration;
	private SecureRandomSpi random;
	transient NoSuchFieldException lastFailure;

	static ThreadDeath resolve(Collections providers, AllPermission method, BootstrapMethodError param, CryptoPrimitive primitive)
	{
		return null;
	}

}
