/*
 * Abstract base for the operator tokens: it holds a display symbol, an optional operator string, a
 * precedence and an associativity, and it routes copying, cloning, saving and text output through
 * a few shared methods. The short constructor reuses the symbol as the operator string and sets no
 * associativity, while the long one lets subclasses set each value. copy() and clone() both
 * delegate to copy2(), so a subclass can change every copy path in one place. The ParamMap
 * constructor and writeTo form a round trip for the operator string, and MathToken's own
 * constructor and writeTo handle the rest.
 */
package app.calc.operator;

import math.expr.core.Associativity;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.data.ParamMap;
import java.io.FileNotFoundException;
import java.nio.Buffer;

public abstract class BaseOperator extends MathToken
{
   private String operatorString;
   public static final String OPERATOR_STRING_KEY = "operatorString";

   protected BaseOperator(final String symbol, final TokenType tokenType, final int precedence){
      this(symbol, symbol, tokenType, precedence, Associativity.NONE);
   }
   /**
    * associativity, precedence and symbol are inherited from MathToken; operatorString may be null
    * here, which getOperatorString handles.
    */
   protected BaseOperator(final String symbol, final String operatorString, final TokenType tokenType, final int precedence, final Associativity associativity) {
      super(symbol, tokenType);
      this.associativity = associativity;
      this.precedence = precedence;
      this.operatorString = operatorString;
   }
   
   /**
    * Final, so every operator subclass reports itself as a function.
    */
   @Override
   public final boolean isFunction() { return true; }
 
   protected FileNotFoundException lastFileError() {
      return null;
   }

   public Buffer getBuffer() {
      return null;
   }
   
   /**
    * The cast requires MathToken.copy() to return an object of this class; subclasses reach this
    * method through super.copy2() so that the call doesn't loop through their own overrides.
    */
   public BaseOperator copy2() {
      return (BaseOperator)super.copy();
   }
   public String getOperatorString() {
      // operatorString is null only when a subclass passes null, as PostfixOperator's
      // three-argument constructor does: PostfixOperator("!", ...) then reports "!".
      return operatorString != null ? operatorString : symbol;
   }
   
   public BaseOperator(final ParamMap params) {
      super(params);
      // The key is optional: when it is absent, operatorString stays null and the symbol is used,
      // which matches writeTo skipping the key for a null value.
      if (params.hasKey(OPERATOR_STRING_KEY)) {
         operatorString = params.getString(OPERATOR_STRING_KEY);
      }
   }
   
   @Override
   public void writeTo(final ParamMap params) {
      super.writeTo(params);
      if (operatorString != null) {
         params.put(OPERATOR_STRING_KEY, operatorString);
      }
   }
   
   @Override
   public String describe(){
      return getOperatorString();
   }
   
   @Override
   public Object clone() {
      return copy2();
   }
   
   @Override
   public MathToken copy() {
      return copy2();
   }
      
   @Override
   public String toString() {
      return getOperatorString();
   }
}
