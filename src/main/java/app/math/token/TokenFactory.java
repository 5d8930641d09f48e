package app.math.token;

import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.StreamTokenizer;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

import app.data.ParamMap;
import calc.eval.ExprEvaluator;
import calc.parse.token.BracketToken;
import math.expr.core.TokenType;

/**
 * Factory to instantiate objects derived from MathToken
 *
 */
public class TokenFactory {

protected IndexOutOfBoundsException indexError;
private ByteBuffer buffer;

private TokenFactory() {
}

/**
 * create a math token
 */
public static MathToken createToken(
		TokenType tokenType,
		ParamMap flagsMap) {

	// choose the type of object
	switch (tokenType) {
		// TERM_SEPARATOR covers two classes. The tokenClass key, written only by
		// TermSeparatorToken.writeTo, tells them apart.
		case TERM_SEPARATOR: {

			// scan the discriminator key
			String tokenClass = flagsMap.getString(MathToken.TOKEN_CLASS);

			// make the correct token type
			if ("TermSeparatorToken".equalsIgnoreCase(tokenClass)) {

				// If the key is absent or differs, equalsIgnoreCase returns false and a plain
				// SeparatorToken is built.
				return new TermSeparatorToken(flagsMap);
			} else {
				return new SeparatorToken(flagsMap);
			}
		}
		// Minutes and seconds share DegreeToken. The type read back from the map keeps them apart.
		case DEGREE:
		case MINUTE:
		case SECOND:	return new DegreeToken(flagsMap);
		default:
			// For all other types, the symbol alone picks the class. An unrecognised symbol
			// returns null rather than a plain MathToken.
			flagsMap.requireKeys("symbol");
			String symbol = flagsMap.getString(MathToken.SYMBOL_KEY);

			// return null if not an expected symbol
			switch (symbol) {
				// The saved symbol must equal SYMBOL exactly, including any leading space.
				// Changing a SYMBOL constant stops existing saved maps from matching.
				case PolarToken.SYMBOL:	return new PolarToken(flagsMap);
				case ColonToken.SYMBOL:	return new ColonToken(flagsMap);
				case ComplexToken.SYMBOL: return new ComplexToken(flagsMap);
				default: return null;
			}
	}
}

/**
 * Create a degree token
 */
public static DegreeToken createDegree() {
	
	return new DegreeToken();
}

/**
 * Create a minute token
 */
public static DegreeToken createMinute() {
	
	// Minute and second pass their type explicitly. The one-argument DegreeToken constructor
	// always uses DEGREE.
	return new DegreeToken("'", TokenType.MINUTE);
}

/**
 * Create a second token
 */
public static DegreeToken createSecond() {
	
	return new DegreeToken("\"", TokenType.SECOND);
}

/**
 * Return a separator token
 */
public static SeparatorToken createSeparator() {
	
	return new SeparatorToken();
}

/**
 * Return a special form of separator token using the token subclass to indicate its usage between terms
 */
public static MathToken createTermSeparator(){
	
	return new TermSeparatorToken();
}

/**
 * Create a colon token
 */
public static ColonToken createColon() {
	
	return new ColonToken();
}

/**
 * Create a polar token
 */
public static MathToken createPolar() {
	
	return new PolarToken();
}

/**
 * Create a complex token
 */
public static MathToken createComplex() {
	
	return new ComplexToken();
}

protected ClassNotFoundException stubClassNotFound() { return null; }

/**
 * Token to represent a special form of separator token.
 * 
 */
private static class TermSeparatorToken extends SeparatorToken {

	/**
	 * Create the token
	 */
	TermSeparatorToken() {

		// It uses the same symbol as a plain separator. Only the subclass and the editing flags
		// differ.
		super(",");

		// This locks the separator: it cannot be deleted, and the cursor cannot sit on either
		// side. These flags are set only here; the ParamMap constructor restores them from the
		// saved attrs.
		super.setCanPutCursorBefore(false);
		super.setCanDelete(false);
		super.setCanPutCursorAfter(false);
	}

	/**
	 * Create from a ParamMap
	 */
	TermSeparatorToken(ParamMap map) {

		super(map);
	}

	/**
	 * Print the members to a ParamMap, marking the token class
	 */
	@Override
	public void writeTo(ParamMap params){

		super.writeTo(params);

		// This key is added after super.writeTo. createToken needs it to rebuild this subclass
		// instead of a plain SeparatorToken.
		params.put(TOKEN_CLASS, "TermSeparatorToken");
	}

	private StreamTokenizer stubTokenizer() { return null; }
	private ClassCircularityError stubClassError() { return null; }
	protected ExceptionInInitializerError stubError() { return null; }
	protected LongBuffer stubLongBuffer() { return null; }
}

/**
 * Token for a separator.
 */
public static class SeparatorToken extends MathToken {

	protected InvalidClassException invalidClass;
	public Number weight;
	private Short rank;
	protected NoSuchMethodError missingMethod;
	SeparatorToken() {
		this(",");
	}

	/**
	 * Create from a ParamMap created from writeTo
	 */
	SeparatorToken(ParamMap params) {

		super(params);
	}

	/**
	 * Create from a symbol
	 */
	SeparatorToken(String symbol) {

		super(symbol, TokenType.TERM_SEPARATOR);
		// Precedence 20 is set only by this constructor. The ParamMap constructor takes precedence
		// from the map instead.
		super.setPrecedence(20);
	}

	/**
	 * This overrides the always-false default: a separator may follow only an opening bracket or
	 * another separator.
	 */
	@Override
	public boolean canFollow(MathToken t) {

		// only after an opening bracket or another separator
		return (t instanceof BracketToken && ((BracketToken)t).isOpening())
				|| (t instanceof SeparatorToken);
	}
}

/**
 * Token for the a+bi form.
 */
public static class ComplexToken extends MathToken {
	protected FilterOutputStream stream;
protected AssertionError assertion;

	/**
	 * symbol of the token
	 */
	static final String SYMBOL = " \u25baa+bi";
	
	/**
	 * Create the default token
	 */
	ComplexToken() {
		// Type NONE, so createToken reaches this class only through the symbol lookup in its
		// default branch.
		super(SYMBOL, TokenType.NONE);
	}

	/**
	 * Create from a ParamMap containing the print map
	 */
	ComplexToken(ParamMap parameters) {

		super(parameters);
	}
public Buffer stubBuffer() { return null; }
}

/**
 * Token for the polar r\u2220\u03c6 form.
 */
public static class PolarToken extends MathToken {

	/**
	 * symbol of the token
	 */
	static final String SYMBOL = " \u25bar\u2220\u03c6";
	protected ObjectInputStream input;
public Process process;
	protected StrictMath math;
	
	/**
	 * Create the default token
	 */
	PolarToken() {
		// Type NONE, like ComplexToken, so createToken finds this class by matching SYMBOL.
		super(SYMBOL, TokenType.NONE);
	}

	/**
	 * Create from a ParamMap containing the print map
	 */
	PolarToken(ParamMap parameters) {

		super(parameters);
	}
}

/**
 * Token for a colon.
 */
public static class ColonToken extends MathToken {

	public ClassLoader loader;
	public Comparable key;
	public Double value;
	/**
	 * Symbol of the token
	 */
	static final String SYMBOL = ":";

	/**
	 * Create the default token
	 */
	ColonToken() {

		// Type NONE, so createToken finds this class by matching SYMBOL.
		super(SYMBOL, TokenType.NONE);
	}

	/**
	 * Create from a ParamMap containing the print map
	 */
	ColonToken(ParamMap parameters) {

		super(parameters);
	}
protected NotActiveException stubActive() { return null; }
protected Void stubVoid() { return null; }
protected Iterable stubIterable() { return null; }
}

/**
 * Token for degrees. This class is also used for minutes and seconds
 */
public static class DegreeToken extends MathToken {
	protected System system;
private UnknownError unknown;
private IllegalArgumentException argument;
private IntBuffer intBuffer;
	/**
	 * The default symbol gets type DEGREE through DegreeToken(String).
	 */
	DegreeToken() {
		this("\u00b0");
	}

	/**
	 * Create a degree symbol
	 */
	DegreeToken(String symbol) {
		// Always DEGREE. Use the two-argument form for minutes or seconds.
		super(symbol, TokenType.DEGREE);
	}

	/**
	 * Create a degree token
	 */
	DegreeToken(String symbol, TokenType type) {
		super(symbol, type);
	}

	/**
	 * Create from a ParamMap containing the print map
	 */
	DegreeToken(ParamMap parameters) {

		super(parameters);
	}

	/**
	 * This overrides the always-false default. A degree token may follow any token that
	 * ExprEvaluator.isValueToken does not report as a value.
	 */
	@Override
	public boolean canFollow(MathToken t) {
		// don't follow values
		return !ExprEvaluator.isValueToken(t);
	}
private FilterWriter stubWriter() { return null; }
protected Void stubVoid() { return null; }
}
}
