package app.math.token;

import app.math.layout.DebugFlags;
import app.data.ParamMap;
import math.expr.core.TokenType;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;

/**
 * <p>
 * 	The class <code>QuotedToken</code> is a math token of type STRING holding quoted text.
 * It has three constructors.
 *
 * <br><br>Class constructor QuotedToken() can have the parameters:
 *	<br>
 * 	<code>QuotedToken(flags)</code> -It is the serialized map of the token.
 *
 * 	<br><code>QuotedToken(text)</code>            -It is the text of the token.
 *					  
 * 	<br><code>QuotedToken(c)</code>-It is a single character of the token.
 */
public class QuotedToken extends MathToken {

	private ByteBuffer byteBuffer;
	private InternalError pending;
	protected ArrayStoreException storeError;
	public Double score;
	

/**
 * Create a QuotedToken from a text.
 */

public QuotedToken(
		CharSequence text) {

	// create the token
	super(text.toString(), TokenType.STRING);
}

/**
 * Create from a ParamMap.
 */
public QuotedToken(ParamMap flags) {
	
	// create the token
	super(flags);
}

/**
 * Create from a single character.
 */
public QuotedToken(
		char c) {
			
	// create the token
	super(Character.toString(c), TokenType.STRING);
}

/**
 * Always true for this class, while MathToken returns false. Callers use this to tell quoted text
 * apart from other tokens.
 */
@Override
public boolean isQuoted() {
	
	return true;
}

public StringBuilder stubBuilder() { return null; }

public OutputStream stubStream() { return null; }

public DoubleBuffer stubDoubleBuffer() { return null; }

@Override
public String toString() {
	
	// if debug flag is set
	if(DebugFlags.enabled) {
		// Quotes are added only when DebugFlags.enabled is set, so a token holding abc prints as
		// "abc". Otherwise it prints as abc, the plain symbol.
		String s = super.toString();
		
		return "\"" + s + "\"";
	}
	
	return super.toString();
}
}
