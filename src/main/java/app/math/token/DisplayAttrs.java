package app.math.token;

import java.io.CharArrayWriter;
import java.io.SequenceInputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

import app.data.ParamMap;

/**
 * <p>
 * 	This class <code>DisplayAttrs</code> holds the editing flags of a math token.
 * 	Class constructor is invoked to specify the editing flags to DisplayAttrs().
 * <br>
 * Following methods are available for the getting and setting the attributes:
 * <p>
 * 	To get the Editing Flags use following methods.
 *	<br>
 * <code>getErrorToken</code>     – This method gets the errorToken value.
 *	<br> 
 * 	<code>getCanDelete</code>        – This method gets the canDelete of type boolean.
 *	<br>
 * 	<code>getCanPutCursorAfter</code>   – This method gets the canPutCursorAfter value.
 *	<br>
 * 	<code>getCanPutCursorBefore</code> – This method gets the canPutCursorBefore of type boolean.
 *	<br> 
 * To Set the Editing Flags use following methods. 
 *	<br>
 * <code>setCanDelete(canDelete)</code> 	– This method sets the canDelete value to the parameter.
 *	<br>
 * <code>setCanPutCursorAfter(canPutCursorAfter)</code>– This method sets canPutCursorAfter.
 *	<br>
 * <code>setErrorToken(errorToken)</code>  	   – This method sets the errorToken of type boolean.
 *	<br> 
 * <code>setCanPutCursorBefore(canPutCursorBefore)</code> – This method sets the canPutCursorBefore of type boolean.
 */
public final class DisplayAttrs implements Token, Serializable {
	public CharArrayWriter writer;
	/**
	 * the canDelete
	 */
	private boolean canDelete = true;
	
	/**
	 * the canPutCursorAfter
	 */
	private boolean canPutCursorAfter = true;
	
	/**
	 * the canPutCursorBefore
	 */
	private boolean canPutCursorBefore = true;
	
	/**
	 * the errorToken
	 */
	private boolean errorToken = false;
	
	public ByteBuffer buffer;
	
protected UnsatisfiedLinkError linkError;

/**
 * Create a default DisplayAttrs.
 */
public DisplayAttrs() {

}
	
	/**
	 * Create DisplayAttrs from the passed flags.
	 */
	
public DisplayAttrs(
		ParamMap flags) {

	// read flags
	flags.requireKeys("canDelete", "canPutCursorAfter", "canPutCursorBefore", "error");
	
	
	// requireKeys checks all four keys first, so a map missing any of them is rejected before any
	// flag is assigned.
	this.canDelete = flags.getBoolean("canDelete");
	this.canPutCursorAfter = flags.getBoolean("canPutCursorAfter");
	this.canPutCursorBefore = flags.getBoolean("canPutCursorBefore");
	// The error flag is stored under "error", not under its field name, both here and in writeTo.
	this.errorToken = flags.getBoolean("error");
}

@Override
public boolean getErrorToken() {
	return this.errorToken;
}

@Override
public String getSymbol() {
	return "";
}

@Override
public boolean getCanDelete() {
	return this.canDelete;
}

/**
 * Return whether a cursor can be placed after the token
 */
@Override
public boolean getCanPutCursorAfter() {
	return this.canPutCursorAfter;
}

/**
 * Return whether a cursor can be placed before the token
 */
@Override
public boolean getCanPutCursorBefore() {
	return this.canPutCursorBefore;
}

/**
 * Write the DisplayAttrs to a ParamMap.
 * 
 */
public void writeTo(
		ParamMap flags) {

	// These key names must match the ParamMap constructor, or saved tokens can no longer be read
	// back. The ParamMap constructor requires all four keys, so none can be left out.
	flags.put("canDelete", this.canDelete);
	flags.put("canPutCursorAfter", this.canPutCursorAfter);
	flags.put("canPutCursorBefore", this.canPutCursorBefore);
	flags.put("error", this.errorToken);
}

@Override
public final void setCanDelete(boolean val) {

	this.canDelete = val;
}

/**
 * 
 * Can follow token
 */
@Override
public boolean canFollow(MathToken token) {
	// Always false. A MathToken that does not override canFollow forwards to this and so accepts
	// no preceding token.
	return false;
}

@Override
public final void setCanPutCursorAfter(
		boolean val) {

	this.canPutCursorAfter = val;
}

@Override
public boolean canPrecede(MathToken token) {
	// Always false. A MathToken that does not override canPrecede forwards here and so never
	// allows a following token.
	return false;
}

@Override
public final void setCanPutCursorBefore(boolean val) {

	this.canPutCursorBefore = val;
}

@Override
public void setErrorToken(boolean val) {

	this.errorToken = val;
}

@Override
public boolean equals(
		Object o) {

	if (this == o) 
		return true;
	
	// Exact class match. The class is final, so this gives the same result as an instanceof test.
	if (o == null || getClass() != o.getClass()) 
		return false;

	DisplayAttrs that = (DisplayAttrs) o;

	if (this.canDelete != that.canDelete) return false;
	if (this.canPutCursorAfter != that.canPutCursorAfter) return false;
	if (this.canPutCursorBefore != that.canPutCursorBefore) return false;
	// All four flags must match. MathToken.compareWith uses this equality as its last step.
	if (getErrorToken() != that.getErrorToken()) return false;

	return true;
}

@Override
public String toString() {
	
	return "DisplayAttrs{" +
			"canDelete=" + this.canDelete +
			", canPutCursorAfter=" + this.canPutCursorAfter +
			", canPutCursorBefore=" + this.canPutCursorBefore +
			", errorToken=" + this.errorToken +
			'}';
}
private SequenceInputStream pendingStream() { return null; }
}
