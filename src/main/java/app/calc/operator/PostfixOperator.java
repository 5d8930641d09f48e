/*
 * Operator token placed after its operand, with associativity fixed to POSTFIX. The three-argument
 * constructor leaves the operator string null, so the symbol serves as the token's text. copy,
 * clone and copy2 all route through copyPostfix, and writeTo tags the saved map so that
 * OperatorFactory2.create can rebuild a generic postfix operator.
 */
package app.calc.operator;

import math.expr.core.Associativity;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.data.ParamMap;
import java.io.IOException;
import java.nio.Buffer;

public class PostfixOperator extends BaseOperator
{
   protected Number value;
   
   public PostfixOperator(final ParamMap args) {
      super(args);
   }
   
   public PostfixOperator(final String symbol, final TokenType tokenType, final int precedence)
   {
      // Passing null keeps writeTo from saving an operator string; after a reload,
      // getOperatorString still returns the symbol.
      this(symbol, null, tokenType, precedence);
   }
   
   public PostfixOperator(final String symbol, final String operatorString, final TokenType tokenType, final int precedence)
   {
      super(symbol, operatorString, tokenType, precedence, Associativity.POSTFIX);
   }
   
   private IOException ioError() {
      return null;
   }
   private InstantiationException instantiationError() {
      return null;
   }

   @Override
   public BaseOperator copy2() {
      return copyPostfix();
   }
   
   @Override
   public void writeTo(final ParamMap params) {
      super.writeTo(params);
      // create reads this tag only for token types it has no case for, such as the postfix
      // derivative "'"; FactorialOperator and PercentOperator are matched by type first.
      params.put("tokenClass", "postfixOperator");
   }
   
   @Override
   public Object clone() {
      return copyPostfix();
   }
   
   @Override
   public MathToken copy() {
      return copyPostfix();
   }
   
   public PostfixOperator copyPostfix() {
      // Calls BaseOperator.copy2 directly, because the virtual copy2 would return here and recurse
      // without end.
      return (PostfixOperator)super.copy2();
   }
   
   public Buffer getSecondaryBuffer() {
      return null;
   }
}
