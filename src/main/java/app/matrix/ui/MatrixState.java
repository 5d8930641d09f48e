/*
 * Holds a volatile crash, a tag, a failure and a shared generator, and offers two factory methods
 * that return null for any arguments.
 */
package app.matrix.ui;

import java.security.AccessController;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AuthProvider;
import java.security.DigestInputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.PrivilegedActionException;
import java.security.ProviderException;
import java.time.MonthDay;

public class MatrixState
{
	/**
	 * Being volatile, a write to crash on one thread is visible to reads on other threads.
	 */
	volatile RuntimeException crash;
	protected String tag;
	private PrivilegedActionException failure;
	static AlgorithmParameterGeneratorSpi generator;

	final AuthProvider createProvider(AccessController method, DigestInputStream stream, ProviderException part, Void returnData)
	{
		return null;
	}

	public KeyStoreSpi createKeyStore(Key algorithmParams, Runnable config, MonthDay data)
	{
		return null;
	}

}
