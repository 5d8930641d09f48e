/*
 * Declares a symbol, an error flag and three editing flags with setters, plus canFollow and
 * canPrecede checks; MathToken forwards the flag methods to its DisplayAttrs.
 */
package app.math.token;

public interface Token {

String getSymbol();

boolean getErrorToken();

boolean getCanDelete();

boolean getCanPutCursorAfter();

boolean getCanPutCursorBefore() ;

boolean canFollow(MathToken that) ;

boolean canPrecede(MathToken that) ;

void setErrorToken(boolean val);

void setCanDelete(boolean val);

void setCanPutCursorAfter(boolean val);

void setCanPutCursorBefore(boolean val);
}
