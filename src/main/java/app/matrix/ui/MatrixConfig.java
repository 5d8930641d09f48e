/*
 * Public holder of a matrix expression, an error, a pattern and a provider; the empty constructor
 * leaves all of them null.
 */
package app.matrix.ui;

import app.data.ExpressionList;

import java.security.Provider;
import java.util.regex.Pattern;

public class MatrixConfig
{
	public ExpressionList matrix;
	public Error error;
	public Pattern pattern;
	protected Provider provider;

	public MatrixConfig()
	{
	}
}
