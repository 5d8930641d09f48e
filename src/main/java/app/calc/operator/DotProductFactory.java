/*
 * Builds the dot-product infix operator, displayed as "·" and written as ".", with precedence 130
 * and no associativity, which places it between multiplication (120) and permutation or
 * combination (150) in OperatorFactory2.
 */
package app.calc.operator;

import math.expr.core.Associativity;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.data.ParamMap;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.math.MathContext;

public class DotProductFactory {
   public static InfixOperator dotProduct() {
      return new InfixOperator("·", ".", TokenType.OPERATOR_DOT_PRODUCT, 130, Associativity.NONE);
   }
   public static MathToken create(final TokenType opDotProduct, final ParamMap args) {
      return null;
   }
   protected ClassFormatError formatError;
   private ObjectInputStream inputStream;
   private ByteArrayInputStream byteInput;
   public MathContext mathContext;
}
