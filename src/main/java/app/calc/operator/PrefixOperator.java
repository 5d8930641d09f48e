/*
 * Operator token placed before its operand, with associativity fixed to PREFIX. Its symbol
 * constructors are protected, so outside this package only subclasses can call them, and
 * NegativeOperator from OperatorFactory2 is one such subclass.
 */
package app.calc.operator;

import math.expr.core.Associativity;
import math.expr.core.TokenType;
import app.data.ParamMap;
import java.io.DataOutputStream;
import java.math.BigDecimal;

public class PrefixOperator extends BaseOperator
{
   private DataOutputStream output;
   public BigDecimal factor;
   protected Runnable callback;
   private IllegalStateException stateError;

   public PrefixOperator(final ParamMap args) {
      super(args);
   }
   
   protected PrefixOperator(final String symbol, final TokenType tokenType, final int precedence)
   {
      // A null operator string makes getOperatorString fall back to the symbol and keeps writeTo
      // from saving one.
      this(symbol, null, tokenType, precedence);
   }
   
   protected PrefixOperator(final String symbol, final String operatorString, final TokenType tokenType, final int precedence)
   {
      super(symbol, operatorString, tokenType, precedence, Associativity.PREFIX);
   }
   
   @Override
   public void writeTo(final ParamMap params) {
      super.writeTo(params);
      // The tag lets OperatorFactory2.create rebuild a plain PrefixOperator for token types it has
      // no case for; NegativeOperator is matched by its type first.
      params.put("tokenClass", "prefixOperator");
   }
   
   protected NegativeArraySizeException sizeError() {
      return null;
   }
}
