/*
 * Builds the calculator's operator tokens: static methods return new operators with a fixed
 * symbol, operator string, token type, precedence and associativity, and create rebuilds a saved
 * operator from a ParamMap. Several operators are private nested subclasses, so code outside this
 * class gets them only through these methods and create. Precedence values rank the operators
 * against each other, from 31 for the rule arrow up to 290 for the exponent "E". Each factory
 * method builds a new instance, while the prefixes list is built once when the class loads.
 */
package app.calc.operator;

import calc.eval.ExprEvaluator;
import math.expr.core.Associativity;
import math.expr.core.TokenType;
import app.calc.conversion.ConversionCommand;
import calc.parse.token.BracketToken;
import app.math.token.MathToken;
import app.data.ParamMap;
import java.util.Arrays;
import java.util.List;

public class OperatorFactory2 {
   /**
    * Pairs a prefix name with its value text, as "k" with "10^3".
    */
   static NamedOperator newPrefix(final String name, final String stringValue) {
      return new NamedOperator(name, stringValue);
   }

   public static PrefixOperator negativeOperator() {
      return new NegativeOperator();
   }

   /**
    * Rebuilds a token from saved parameters. Known operator types map straight to their classes,
    * so a factorial saved with tokenClass "postfixOperator" still comes back as a
    * FactorialOperator. Other types, such as multiply, permutation, polar and the derivative
    * forms, fall back to the tokenClass string stored by writeTo. The method returns null when
    * that key is absent or holds an unlisted value. A null tokenType throws NullPointerException
    * from the enum switch.
    */
   public static MathToken create(final TokenType tokenType, final ParamMap args) { switch (tokenType) {case OPERATOR_NEGATIVE : return new NegativeOperator(args); case OPERATOR_PLUS : return new PlusOperator(args); case OPERATOR_SUBTRACT : return new SubtractOperator(args); case OPERATOR_DIV : return new DivideOperator(args); case OPERATOR_FRACTION : return new FractionOperator(args); case OPERATOR_POWER : return new PowerOperator(args); case OPERATOR_FACTORIAL : return new FactorialOperator(args); case OPERATOR_PERCENT : return new PercentOperator(args); case OPERATOR_QUOTIENT : return new QuotientOperator(args); case OPERATOR_MOD : return new ModOperator(args); case OPERATOR_EXP : return new ExponentOperator(args); case OPERATOR_ENGINEER : return new NamedOperator(args); default: final String tokenOpClass = args.getString("tokenClass"); if (tokenOpClass != null) { switch (tokenOpClass) { case "infixOperator": return new InfixOperator(args); case "postfixOperator": return new PostfixOperator(args); case "prefixOperator": return new PrefixOperator(args); case "conversionCommand": return new ConversionCommand(args); }} }; return null;}
   
   public static InfixOperator plusOperator() {
      return new PlusOperator();
   }
   public static InfixOperator subtractOperator() {
      return new SubtractOperator();
   }
   
   /**
    * Explicit multiplication at 120, the same rank as division, fraction, quotient and mod.
    */
   public static InfixOperator multiplyOperator() {
      return new InfixOperator("×", "*", TokenType.OPERATOR_MUL, 120, Associativity.NONE);
   }
   /**
    * Same symbol and type as multiplyOperator but at precedence 155. That is above P, C and ∠
    * (150) and below negation (160), so an implied product ranks differently from one typed with
    * ×.
    */
   public static InfixOperator implicitMultiplyOperator() {
      return new InfixOperator("×", "*", TokenType.OPERATOR_MUL, 155, Associativity.NONE);
   }
   
   public static InfixOperator divideOperator() {
      return new DivideOperator();
   }
   public static InfixOperator fractionOperator() {
      return new FractionOperator();
   }
   public static InfixOperator powerOperator() {
      return new PowerOperator();
   }
   public static PostfixOperator factorialOperator() {
      return new FactorialOperator();
   }
   public static PostfixOperator percentOperator() {
      return new PercentOperator();
   }
   /**
    * Permutation and combination share precedence 150 and associate left.
    */
   public static InfixOperator permutationOperator() {
      return new InfixOperator("P", TokenType.OPERATOR_PERMUTATION, 150, Associativity.LEFT_ASSOCIATIVE);
   }
   public static InfixOperator combinationOperator() {
      return new InfixOperator("C", TokenType.OPERATOR_COMBINATION, 150, Associativity.LEFT_ASSOCIATIVE);
   }
   
   /**
    * Exponent marker "E", written out as "*10^"; its 290 is the highest precedence in this class.
    */
   private static class  ExponentOperator extends InfixOperator {

      ExponentOperator() {
         super("E", "*10^", TokenType.OPERATOR_EXP, 290, Associativity.LEFT_ASSOCIATIVE);
      }

      ExponentOperator(final ParamMap args) {
         super(args);
      }
   }
   
   public static InfixOperator quotientOperator() {
      return new QuotientOperator();
   }
   
   /**
    * Shares precedence 120 and left associativity with division and mod.
    */
   private static class QuotientOperator extends InfixOperator {
      QuotientOperator() {
         super("÷R", TokenType.OPERATOR_QUOTIENT, 120, Associativity.LEFT_ASSOCIATIVE);
      }

      QuotientOperator(final ParamMap args) {
         super(args);
      }
   }
   public static InfixOperator modOperator() {
      return new ModOperator();
   }
   private static class ModOperator extends InfixOperator {
      ModOperator() {
         super("mod", TokenType.OPERATOR_MOD, 120, Associativity.LEFT_ASSOCIATIVE);
      }

      ModOperator(final ParamMap args) {
         super(args);
      }
   }
   
   public static InfixOperator polarOperator() {
      return new InfixOperator("∠", TokenType.OPERATOR_POLAR, 150, Associativity.LEFT_ASSOCIATIVE);
   }
   
   public static InfixOperator exponentOperator() {
      return new ExponentOperator();
   }
   
   /**
    * Rule arrow at 31, the lowest precedence here, and right-associative, so a->b->c groups as
    * a->(b->c).
    */
   public static InfixOperator ruleOperator() {
      return new InfixOperator("->", "->", TokenType.OPERATOR_RULE, 31, Associativity.RIGHT_ASSOCIATIVE);
   }
   
   /**
    * The same "'" symbol serves as a postfix operator at 180 and as an infix one at 165, and the
    * token type tells them apart.
    */
   public static MathToken postfixDerivativeOperator() {
      return new PostfixOperator("'", TokenType.OPERATOR_POSTFIX_D, 180);
   }
   
   public static MathToken derivativeOperator() {
      return new InfixOperator("'", TokenType.OPERATOR_INFIX_D, 165, Associativity.LEFT_ASSOCIATIVE);
   }
   
   /**
    * Arrays.asList gives a fixed-size list, so set works but add and remove throw
    * UnsupportedOperationException; the list is public and shared by every caller.
    */
   public static List<NamedOperator> prefixes = Arrays.asList(
			newPrefix("m", "10^-3"),
			newPrefix("µ", "10^-6"),
			newPrefix("n", "10^-9"),
			newPrefix("p", "10^-12"),
			newPrefix("f", "10^-15"),
			newPrefix("k", "10^3"),
			newPrefix("M", "10^6"),
			newPrefix("G", "10^9"),
			newPrefix("T", "10^12"),
			newPrefix("P", "10^15"),
			newPrefix("E", "10^18")
	);
   
   /**
    * The displayed symbol is empty, so getOperatorString and toString are overridden to always
    * return "^", whatever operatorString holds, including after a ParamMap restore.
    */
   private static class PowerOperator extends InfixOperator {
      
      PowerOperator() {
         super("", "^", TokenType.OPERATOR_POWER, 170, Associativity.RIGHT_ASSOCIATIVE);
         setCanPutCursorAfter(false);
      }

      public PowerOperator(final ParamMap args) {
         super(args);
      }

      @Override
      public String getOperatorString() {
         return "^";
      }

      @Override
      public boolean canFollow(final MathToken previousToken){
         if (previousToken == null) { return true; }
         if (previousToken instanceof BracketToken && ((BracketToken)previousToken).isClosing() && previousToken.getType() != TokenType.B_SUPERSCRIPT_CLOSE) {
            return false;
         }
         return !ExprEvaluator.isValueToken(previousToken);
      }
      
      @Override
      public String toString() {
         return "^";
      }
   }
   
   /**
    * Fraction token with an empty displayed symbol and "/" as its text. It can't be deleted, and
    * the cursor can't sit before or after it. copy, copy2 and clone all go through copyFraction,
    * whose result is cast to FractionOperator.
    */
   private static class FractionOperator extends InfixOperator {
      FractionOperator() {
         super("", "/", TokenType.OPERATOR_FRACTION, 120, Associativity.LEFT_ASSOCIATIVE);
         setCanDelete(false);
         setCanPutCursorAfter(false);
         setCanPutCursorBefore(false);
      }

      FractionOperator(final ParamMap args) {
         super(args);
      }

      public FractionOperator copyFraction() {
         // Calls the superclass copy2 directly, because calling this class's own copy2 would come
         // back here and recurse.
         return (FractionOperator) super.copy2();
      }

      @Override
      public String getOperatorString() {
         return "/";
      }

      @Override
      public MathToken copy() {
         return copyFraction();
      }
      @Override
      public BaseOperator copy2(){
         return copyFraction();
      }

      @Override
      public Object clone() {
         return copyFraction();
      }

      @Override
      public String toString() {
         return "/";
      }
   }
   
   /**
    * Division displays "÷" but is written as "/", the same text the fraction operator uses; create
    * tells them apart by token type.
    */
   private static class DivideOperator extends InfixOperator{
      DivideOperator() {
         super("÷", "/", TokenType.OPERATOR_DIV, 120, Associativity.LEFT_ASSOCIATIVE);
      }

      DivideOperator(final ParamMap args) {
         super(args);
      }
   }
   
   /**
    * Plus has no associativity, while subtract below is left-associative, so a-b-c groups as
    * (a-b)-c.
    */
   private static class PlusOperator extends InfixOperator{
      PlusOperator() {
         super("+", "+", TokenType.OPERATOR_PLUS, 110, Associativity.NONE);
      }

      PlusOperator(final ParamMap args) {
         super(args);
      }
   }
   
   private static class SubtractOperator extends InfixOperator{
      SubtractOperator() {
         super("-", "-", TokenType.OPERATOR_SUBTRACT, 110, Associativity.LEFT_ASSOCIATIVE);
      }

      SubtractOperator(final ParamMap args) {
         super(args);
      }
   }
   
   /**
    * Prefix minus at 160 shares the "-" symbol with infix subtract at 110.
    */
   private static class NegativeOperator extends PrefixOperator{
      NegativeOperator() {
         super("-", "-", TokenType.OPERATOR_NEGATIVE, 160);
      }

      NegativeOperator(final ParamMap args) {
         super(args);
      }
   }
   
   
   /**
    * Factorial and percent are postfix operators at 180, above negation's 160.
    */
   private static class FactorialOperator extends PostfixOperator{
      FactorialOperator() {
         super("!", TokenType.OPERATOR_FACTORIAL, 180);
      }

      FactorialOperator(final ParamMap args) {
         super(args);
      }
   }
   
   private static class PercentOperator extends PostfixOperator{
      PercentOperator() {
         super("%", TokenType.OPERATOR_PERCENT, 180);
      }

      PercentOperator(final ParamMap args) {
         super(args);
      }
   }
   
   /**
    * Only static members, so no instances.
    */
   private OperatorFactory2() {}
}
