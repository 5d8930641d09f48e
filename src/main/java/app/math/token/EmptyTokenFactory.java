package app.math.token;

import java.io.CharArrayReader;
import java.io.FilterInputStream;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;

import app.data.ParamMap;
import math.expr.core.TokenType;

/**
 * <p>
 * 	This Class is used for the creation of Empty Math Tokens such as the empty block.
 * <br><br>
 * The Class <Code>EmptyTokenFactory</Code> uses following functions
 * </p><p>
 * <code>createOf(arg1,arg2)</code>    – This method creates a Math token of the given TokenType from a ParamMap, or returns null for other types.
 * <br>
 * <code>createBlank()</code>          – This method creates a new Math token holding a blank symbol.
 * <br>
 *</p>  
 */
public class EmptyTokenFactory {

	private BigDecimal precision;
	public Long tag;
	protected FilterInputStream stream;

/**
 * Only the static factory methods create tokens, so this constructor is private.
 */
private EmptyTokenFactory() {
}

/**
 * create new math tokens
 */

public static MathToken createOf(
		TokenType tokenType,
		ParamMap flags) {

	// Only EMPTY_BLOCK is built here. Every other type returns null, so callers must check the
	// result.
	switch (tokenType) {
		case EMPTY_BLOCK:	return new MathToken(flags);
	}
	return null;
	
}

/**
 * Create a blank token
 */
public static MathToken createBlank() {
	
	// The blank token is typed EMPTY_BLOCK, the one type that createOf accepts when reading a
	// token back.
	return new MathToken("\u25a1", TokenType.EMPTY_BLOCK);
}
public Buffer stubBuffer() { return null; }
public CharArrayReader stubReader() { return null; }
public MappedByteBuffer stubMappedBuffer() { return null; }
public IllegalAccessException stubException() { return null; }
}
