/*
 * Token exception for a call whose argument count differs from the expected count. It stores both
 * counts and marks the given token as an error token.
 */
package eval.error.token;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.math.BigInteger;

import app.math.token.MathToken;

public class ArgumentCountException extends TokenException  {
	private final int expectedCount, actualCount;

    protected FileDescriptor fileDescriptor;
    protected InputStream inputStream;

    public BigInteger bigIntegerValue;

    public ArgumentCountException(MathToken t, int expectedCount, int actualCount) {
		// Example: expected 2 and got 3 gives "Expected number of arguments is 2 but got 3
		// arguments".
		super("Expected number of arguments is " + expectedCount + " but got " + actualCount + " arguments", t);
		this.expectedCount = expectedCount;
		this.actualCount 	 = actualCount;
	}
}
