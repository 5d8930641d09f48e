/*
 * Computes a whole-number expression in a fixed-width two's complement word. readNumbers and
 * addNumber first join each run of digit tokens into one NumberToken holding its decimal value.
 * ExprEvaluator then turns that infix list into postfix, and evaluateNumber runs the postfix on a
 * stack of longs. Every value pushed goes through wrap, so each intermediate result is cut back to
 * the width before the next step uses it. infix, prefix and function each compute one step, and
 * they use unsigned wherever the raw bit pattern of the word matters, as in bit counts, rotations
 * and the unsigned shift.
 */
package app.math.rules.number;

import app.calc.operator.InfixOperator;
import app.calc.operator.PrefixOperator;
import app.calc.token.DigitToken;
import app.calc.token.NumberToken;
import app.data.ExpressionList;
import app.math.token.MathToken;
import calc.eval.ExprEvaluator;
import calc.parse.function.FunctionToken;
import eval.config.EvaluateConfig;
import eval.error.ResourceException;
import eval.error.token.ArgumentCountException;
import eval.error.token.TokenException;
import math.expr.operators.FunctionFactory;
import math.expr.operators.OperatorFactory;

import java.math.BigInteger;
import java.util.Stack;

/**
 * The BASE-N evaluator: whole numbers typed in the input base are computed in a word of the
 * config's bit width (two's complement, 32 bits when the config names none) with + - × ÷ (÷ drops
 * the remainder), the bitwise operators of {@link OperatorFactory} and the functions of
 * {@link FunctionFactory}, and the result is a number shown in the output base.
 */
public class NumberWidths {

    /**
     * Uses the config from EvaluateConfig.create(), so the width is whatever that config names, or
     * 32 bits when it names none.
     */
    public ExpressionList evaluate(ExpressionList list, NumberBase inMode, NumberBase outMode) {
        return new ExpressionList(evaluateNumber(list, inMode, outMode, EvaluateConfig.create()));
    }

    /**
     * Digits (DigitToken runs, or the NumberTokens the printer joined them into) are read in the
     * radix of inMode; the result token shows its value in the radix of outMode, in the width.
     */
    public NumberToken evaluateNumber(ExpressionList list, NumberBase inMode, NumberBase outMode,
                                      EvaluateConfig config) {
        // The width comes from getVariableHandler; null means no width was set, and 32 bits are
        // used.
        NumberBase.BitWidth width = config.getVariableHandler();
        if (width == null) {
            width = NumberBase.BitWidth.BIT_32;
        }
        int bits = width.getBits();
        // Digits must become NumberTokens before the postfix conversion, because the loop below
        // knows only numbers, operators and functions and rejects any other token, including a
        // lone DigitToken.
        ExpressionList postfix = new ExprEvaluator().evaluate(readNumbers(list, inMode.radix()));
        Stack<Long> stack = new Stack<>();
        for (MathToken token : postfix) {
            if (token instanceof NumberToken) {
                // toBigInteger truncates the number to an integer, longValue keeps its low 64
                // bits, and wrap fits it into the width: in 8 bits, 200 becomes −56.
                stack.push(wrap(((NumberToken) token).toBigDecimal().toBigInteger().longValue(), bits));
            } else if (token instanceof InfixOperator) {
                if (stack.size() < 2) {
                    throw new TokenException(token);
                }
                // The right operand is on top: for 7 − 2 the postfix is 7 2 −, so b is 2 and a is
                // 7.
                long b = stack.pop();
                long a = stack.pop();
                stack.push(wrap(infix((InfixOperator) token, a, b, bits), bits));
            } else if (token instanceof PrefixOperator) {
                if (stack.isEmpty()) {
                    throw new TokenException(token);
                }
                stack.push(wrap(prefix((PrefixOperator) token, stack.pop()), bits));
            } else if (token instanceof FunctionToken) {
                FunctionToken function = (FunctionToken) token;
                int count = function.getParamsCount();
                if (stack.size() < count) {
                    throw new TokenException(token);
                }
                long[] args = new long[count];
                // Popping from the last index down leaves args in call order, so args[0] is the
                // first argument.
                for (int i = count - 1; i >= 0; i--) {
                    args[i] = stack.pop();
                }
                stack.push(wrap(function(function, args, bits), bits));
            } else {
                throw new TokenException(token);
            }
        }
        // An empty input leaves no value, and two operands with nothing between them leave two;
        // both raise a TokenException listing the whole postfix.
        if (stack.size() != 1) {
            throw new TokenException(postfix.toArray(new MathToken[0]));
        }
        // The value is already sign-extended to the width; the token gets the output radix and the
        // bit count to show it with.
        return new NumberToken(BigInteger.valueOf(stack.pop()), outMode.radix(), bits);
    }

    /**
     * The list in infix order with each number as a NumberToken of its decimal value.
     */
    private static ExpressionList readNumbers(ExpressionList list, int radix) {
        // digits collects the text of the current run of digit tokens, and run keeps those tokens
        // so that a parse error can name them.
        ExpressionList infix = new ExpressionList();
        StringBuilder digits = new StringBuilder();
        ExpressionList run = new ExpressionList();
        for (MathToken token : list) {
            if (token instanceof DigitToken) {
                digits.append(token.describe());
                run.add(token);
                continue;
            }
            // Any other token ends the pending digit run, which is added before that token so the
            // order is kept.
            addNumber(infix, digits, run, radix);
            if (token instanceof NumberToken) {
                // a result (Ans) holds its value in decimal, whatever base it is shown in
                run.add(token);
                NumberToken number = (NumberToken) token;
                // A token with a bit size is read as decimal text; one without is read in the
                // input radix, like typed digits.
                addNumber(infix, new StringBuilder(number.getValue()), run, number.getBitSize() > 0 ? 10 : radix);
                continue;
            }
            if (token instanceof FunctionToken) {
                // the postfix converter counts the arguments into the token
                ((FunctionToken) token).resetParamsCount();
            }
            // Operators, brackets and functions pass through unchanged and in order.
            infix.add(token);
        }
        // A run at the very end of the list has no later token to close it, so it is added here.
        addNumber(infix, digits, run, radix);
        return infix;
    }

    private static void addNumber(ExpressionList infix, StringBuilder digits, ExpressionList run, int radix) {
        // An empty run adds nothing, which lets callers close a run without checking first.
        if (digits.length() == 0) {
            return;
        }
        try {
            // The digits are parsed in the given radix and stored as decimal text: in radix 16,
            // "FF" becomes "255".
            infix.add(new NumberToken(new BigInteger(digits.toString(), radix).toString()));
        } catch (NumberFormatException e) {
            // a digit outside the input base, or a decimal separator
            throw new TokenException(run.toArray(new MathToken[0]));
        }
        // The buffers are reset only after a successful parse; the same StringBuilder and list are
        // reused for the next run.
        digits.setLength(0);
        run.clear();
    }

    private static long infix(InfixOperator operator, long a, long b, int bits) {
        // Arithmetic is told apart by token type. A result may leave the width, or overflow 64
        // bits and wrap there, and the caller's wrap cuts it back.
        switch (operator.getType()) {
            case OPERATOR_PLUS:
                return a + b;
            case OPERATOR_SUBTRACT:
                return a - b;
            case OPERATOR_MUL:
                return a * b;
            case OPERATOR_DIV:
                if (b == 0) {
                    throw new ResourceException("Division by zero");
                }
                // Java division truncates toward zero: −7 ÷ 2 gives −3.
                return a / b;
        }
        // The bitwise operators are told apart by their symbol.
        switch (operator.getOperatorString()) {
            case OperatorFactory.AND_SYMBOL:
                return a & b;
            case OperatorFactory.NAND_SYMBOL:
                return ~(a & b);
            case OperatorFactory.OR_SYMBOL:
                return a | b;
            case OperatorFactory.NOR_SYMBOL:
                return ~(a | b);
            case OperatorFactory.XOR_SYMBOL:
                return a ^ b;
            case OperatorFactory.XNOR_SYMBOL:
                return ~(a ^ b);
            case OperatorFactory.SHIFT_LEFT_SYMBOL:
                // BigInteger shifts use the full count, whereas a long shift keeps only its low
                // six bits: 1 shifted left by 70 gives 0 here, not 64. A negative count shifts the
                // other way, and shiftRight keeps the sign.
                return BigInteger.valueOf(a).shiftLeft((int) b).longValue();
            case OperatorFactory.SHIFT_RIGHT_SYMBOL:
                return BigInteger.valueOf(a).shiftRight((int) b).longValue();
            case OperatorFactory.UNSIGNED_SHIFT_RIGHT_SYMBOL:
                // The word is masked to its unsigned value first, so zeros come in from the top of
                // the width: in 8 bits, −16 (F0) shifted right by 2 gives 60.
                return unsigned(a, bits).shiftRight((int) b).longValue();
        }
        // An operator that neither switch matches is rejected.
        throw new TokenException(operator);
    }

    private static long prefix(PrefixOperator operator, long a) {
        switch (operator.getType()) {
            case OPERATOR_NEGATIVE:
                // Negating the lowest value comes back to itself once cut to the width: in 8 bits,
                // −(−128) is 128, which wrap turns into −128.
                return -a;
        }
        if (OperatorFactory.NOT_SYMBOL.equals(operator.getOperatorString())) {
            return ~a;
        }
        throw new TokenException(operator);
    }

    private static long function(FunctionToken function, long[] args, int bits) {
        String name = function.getSymbol();
        if (FunctionFactory.ROTATE_LEFT_NAME.equals(name) || FunctionFactory.ROTATE_RIGHT_NAME.equals(name)) {
            // RotateLeft(x) turns by one bit, RotateLeft(x, n) by n bits
            if (args.length != 1 && args.length != 2) {
                throw new ArgumentCountException(function, 2, args.length);
            }
            // floorMod brings any count into 0 to bits − 1, so a negative count turns the other
            // way: in 8 bits, −1 becomes 7.
            int n = args.length == 2 ? (int) Math.floorMod(args[1], (long) bits) : 1;
            if (FunctionFactory.ROTATE_RIGHT_NAME.equals(name)) {
                // A right turn by n is a left turn by bits − n; the final modulo keeps 0 at 0.
                n = (bits - n) % bits;
            }
            long u = unsigned(args[0], bits).longValue();
            // Bits pushed above the width stay in the long until the caller's wrap drops them: in
            // 8 bits, RotateLeft(0x81) gives 0x103, which wraps to 3.
            return n == 0 ? u : (u << n) | (u >>> (bits - n));
        }
        // The remaining functions take exactly one argument.
        if (args.length != 1) {
            throw new ArgumentCountException(function, 1, args.length);
        }
        switch (name) {
            case FunctionFactory.NEG_NAME:
                return -args[0];
            case FunctionFactory.BIT_COUNT_NAME:
                // Counting the masked word counts only the bits of the width: −1 gives 8 in 8
                // bits, not 64.
                return Long.bitCount(unsigned(args[0], bits).longValue());
            case FunctionFactory.BIT_LENGTH_NAME:
                // The masked word is never negative, so bitLength is the position of its highest
                // one bit: −1 gives 8 in 8 bits, and 0 gives 0.
                return unsigned(args[0], bits).bitLength();
        }
        // Any other function name is rejected.
        throw new TokenException(function);
    }

    /**
     * The bits of the word as a non-negative number.
     */
    private static BigInteger unsigned(long value, int bits) {
        // The mask is 2^bits − 1, built as a BigInteger so that 64 bits works too: in 8 bits, −1
        // becomes 255.
        return BigInteger.valueOf(value).and(BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE));
    }

    /**
     * The low bits of the value, sign-extended: the word's two's complement value.
     */
    private static long wrap(long value, int bits) {
        // The left shift moves the word's top bit to bit 63, and the arithmetic right shift copies
        // it back down: in 8 bits, 200 << 56 >> 56 is −56, while 56 stays 56.
        return bits == 64 ? value : value << (64 - bits) >> (64 - bits);
    }
}
