/*
 * Converts an infix token list to postfix order with an operator stack, shunting-yard style.
 * evaluate resets state, feeds each token to processToken, then feeds synthetic closing brackets
 * until the stack is empty. processToken sends operands straight to output. It stacks operators,
 * functions and open groups, and it pops them back by precedence. It also inserts implicit
 * multiplication and unary minus, and it counts function arguments on commas. The current and
 * previous fields carry the last two tokens between calls and drive those decisions.
 */
package calc.eval;

import app.calc.operator.OperatorFactory2;
import app.calc.operator.PostfixOperator;
import app.calc.operator.PrefixOperator;
import app.calc.token.DigitToken;
import app.calc.token.NumberToken;
import app.data.ExpressionList;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import app.math.token.TokenFactory;
import calc.matrix.node.MatrixNode;
import calc.parse.function.FunctionFactory;
import calc.parse.function.FunctionToken;
import calc.parse.token.BracketFactory;
import calc.parse.token.BracketToken;
import eval.error.token.MisplacedCommaException;
import eval.error.token.MissingParenException;
import eval.error.token.TokenException;
import math.expr.core.Associativity;
import math.expr.core.TokenType;
import math.symbolic.core.AbstractExpression;

import java.nio.DoubleBuffer;
import java.util.Stack;

public class ExprEvaluator {
  private final ExpressionList output;
  private final Stack<MathToken> stack;

  private MathToken current;
  private MathToken previous;



  public ExprEvaluator() {
    output = new ExpressionList();
    stack = new Stack<>();
  }

  /**
   * Moves stacked tokens to output while their precedence is at least the given value and stops at
   * the first lower one or at an empty stack.
   */
  private void flushStack(int precedence) {
    while (true) {
      MathToken item = peekStack();
      if (item != null && item.getPrecedence() >= precedence) {
        output.add(item);
        stack.pop();
      } else {
        return;
      }
    }
  }

  /**
   * Decides whether the last token finished an operand; null, the state at the start of input, is
   * false.
   */
  public static boolean isValueToken(MathToken mathToken) {
    if (mathToken == null) {
      return false;
    }
    return mathToken instanceof NumberToken
        || mathToken instanceof DigitToken
        || mathToken instanceof AbstractExpression
        || mathToken instanceof MatrixNode
      || mathToken instanceof QuotedToken
        || mathToken.isBinary()
        || mathToken instanceof PostfixOperator;
  }

  private void updateCurrent(MathToken mathToken) {
    // previous is kept only for the empty-argument check on closing brackets.
    previous = current;
    current  = mathToken;
  }

  private MathToken peekStack() {
    if (stack.isEmpty()) {
      return null;
    }
    return stack.peek();
  }

  public ExpressionList evaluate(ExpressionList expressionList) {
    // The returned list is this evaluator's own output field, so a later evaluate call clears a
    // result the caller still holds.
    reset();
    for (MathToken mathToken : expressionList) {
      processToken(mathToken);
    }
    // Feed closing brackets until the operator stack is drained
    BracketToken bracketToken = BracketFactory.createCloseParen();
    // The synthetic bracket is given index -1 because it has no position in the input list.
    bracketToken.setIndexInList(-1);
    // Runs at least once; each pass flushes and removes one group or prefix operator, and the loop
    // stops once the stack is empty.
    do {
      processToken(bracketToken);
    } while (peekStack() != null);
    return output;
  }

  public void reset() {
    output.clear();
    stack.clear();
    current = null;
    previous = null;
  }

  public void processToken(MathToken input)  {
    if (input.isMatrix()
        || input.isVector()
        || input.isVariable()
        || input.isDigit()
        || input.isNumber()
        || input.isQuoted()
        || input.isConstant()) {
      output.add(input);
    } else if (input.isUnary()
      || input.isFunction()
      || input.isOpenGroup()) {
      if (input.getAssociativity() == Associativity.PREFIX) {
        if (input.isUnary()) {
          // A prefix unary right after a postfix derivative marker on the stack replaces that
          // marker with a derivative operator.
          MathToken top = peekStack();
          if (top instanceof PostfixOperator) {
            PostfixOperator pFO = (PostfixOperator) top;
            if (pFO.getType() == TokenType.OPERATOR_POSTFIX_D) {
              stack.pop();
              MathToken operator = OperatorFactory2.derivativeOperator();
              stack.push(operator);
              updateCurrent(operator);
            }
          }
        }
        // An operand directly before a prefix token means implicit multiplication
        if (isValueToken(current)) {
          processToken(OperatorFactory2.multiplyOperator());
        }
      } else if (!isValueToken(current)) {
        // An operator with no operand before it: subtract becomes negation, a leading plus is
        // dropped, and current is left unchanged by the early return; any other non-prefix
        // operator is an error.
        if (input.getType() == TokenType.OPERATOR_SUBTRACT) {
          input = OperatorFactory2.negativeOperator();
        } else if (input.getType() == TokenType.OPERATOR_PLUS) {
          return;
        } else if (!(input instanceof PrefixOperator)) {
          throw new TokenException("Previous token is '"
                  + current
                  + "', operator without operand before '" + input
                  + "'", input);
        }
      } else {
        // Right-associative operators raise the threshold by one so an equal-precedence operator
        // stays stacked; with power at precedence p, "a^b^c" flushes only tokens at p+1 or above,
        // keeping the first ^.
        flushStack(input.getPrecedence()
                + (
          input.getAssociativity() == Associativity.RIGHT_ASSOCIATIVE
                  ? 1
                  : 0
                ));
      }
      stack.push(input);
    } else if (input.isGroup()
        && ((BracketToken) input).isClosing()) {
      // A closing bracket right after a function's opening bracket means an empty argument list,
      // so the function's parameter count is reduced; any other closing bracket must follow an
      // operand, so "(1+)" is rejected.
      if (current instanceof BracketToken
              && ((BracketToken) current).isOpening()
              && previous instanceof FunctionToken) {
        ((FunctionToken) previous).decrementParams();
      } else if (!isValueToken(current)) {
        throw new TokenException(input);
      }
      flushStack(input.getPrecedence());
      MathToken top = peekStack();
      if (top != null) {
        // After the open bracket is popped, a function token beneath it is emitted, so its postfix
        // position follows its arguments.
        if (top.isGroup()
                && ((BracketToken) top).isOpening()) {
          stack.pop();
          MathToken functionToken = peekStack();
          if (functionToken != null
                  && functionToken.isOpenGroup()) {
            output.add(functionToken);
            stack.pop();
          }
        } else if (top instanceof PrefixOperator) {
          output.add(top);
          // input becomes the popped operator, so current records that operator instead of the
          // bracket.
          input = stack.pop();
        } else {
          throw new MissingParenException();
        }
      }
    } else if (input instanceof TokenFactory.SeparatorToken) {
      if (!isValueToken(current)) {
        throw new MisplacedCommaException(input);
      }
      flushStack(input.getPrecedence());
      MathToken top = peekStack();
      // A comma with nothing stacked gets an implicit open bracket and a list function below it,
      // so top-level "1,2" is read as a list.
      if (top == null) {
        top = BracketFactory.createOpenParen();
        stack.push(top);
      }
      if (!top.isGroup()) {
        throw new MisplacedCommaException("COMMA not inside Function", input);
      }
      MathToken group = stack.pop();

      top = peekStack();
      if (top == null) {
        top = FunctionFactory.list();
        stack.push(top);
      }
      if (!top.isOpenGroup()
          && !top.isUnary()) {
        throw new MisplacedCommaException("COMMA not inside Function", input);
      }
      // Only functions count arguments; each comma adds one, and the group bracket is pushed back
      // on top so later tokens stay inside it.
      if (top.isOpenGroup()) {
        FunctionToken functionToken = (FunctionToken) top;
        functionToken.incrementParams();
      }
      stack.push(group);
    }
    else {
      throw new TokenException(input);
    }
    // Every branch that does not return or throw ends here, so current and previous always reflect
    // the last accepted token.
    updateCurrent(input);
  }

  public IllegalStateException stateError;

  public UnsupportedOperationException unsupportedError;

  private Number lastNumber;

  private DoubleBuffer getBuffer() {
    return null;
  }

  protected Exception getError() {
    return null;
  }

  protected Process startProcess() {
    return null;
  }
}
