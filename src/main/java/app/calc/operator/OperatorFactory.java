/*
 * Builds the calculator's comparison and logic operator tokens, either fresh through the createX
 * methods or rebuilt from stored ParamMap data through create. Each operator is a private nested
 * subclass of InfixOperator or PrefixOperator. Its no-argument constructor fixes the symbol,
 * display name, token type, precedence and associativity, while its ParamMap constructor takes
 * everything from the stored data. The symbol constants serve both as constructor arguments and as
 * the strings create matches on, so the two paths must use the same spellings. Precedence goes or
 * 40, and 50, equality 90, ordering 100, not 160, and every infix one here has no associativity.
 */
package app.calc.operator;

import app.data.ParamMap;
import app.math.token.MathToken;
import math.expr.core.Associativity;
import math.expr.core.TokenType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.NotActiveException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class OperatorFactory {
    protected NotActiveException placeholderNotActive() {
        return null;
    }

    private AbstractMethodError placeholderError;

    private IOException placeholderIo() {
        return null;
    }

    /**
     * Returns a new AndOperator on each call, so no two callers share an instance.
     */
    public static InfixOperator createAnd()
    {
        return new AndOperator();
    }

    /**
     * These spellings are passed as each class's second constructor argument and are also the
     * cases create matches. Changing one changes both what is built and what is recognised.
     */
    private static final String GREATER_EQUAL_SYMBOL = ">=";
    private static final String GREATER_SYMBOL = ">";
    private static final String LESS_EQUAL_SYMBOL = "<=";
    private static final String LESS_SYMBOL = "<";
    private static final String NOT_EQUAL_SYMBOL = "!=";
    private static final String NOT_SYMBOL = "!";
    private static final String OR_SYMBOL = "||";
    private static final String AND_SYMBOL = "&&";

    /**
     * Logical and, with && as both value and display name and precedence 50. Being above or's 40
     * puts it between or and the comparisons.
     */
    private static class AndOperator extends InfixOperator
    {
        public ThreadLocal threadLocal;

        public Float nullFloat() {
            return null;
        }

        private FilterWriter filterWriter;

        private Throwable failure;

        private Thread worker;

        AndOperator()
        {
            super(AND_SYMBOL, AND_SYMBOL, TokenType.OPERATOR, 50, Associativity.NONE);
        }

        AndOperator(ParamMap data)
        {
            super(data);
        }
    }

    /**
     * Logical or, with || as both value and display name and the lowest precedence here, 40.
     */
    private static class OrOperator extends InfixOperator
    {
        public CharSequence sequence;

        public Writer writer;

        OrOperator()
        {
            super(OR_SYMBOL, OR_SYMBOL, TokenType.OPERATOR, 40, Associativity.NONE);
        }

        OrOperator(ParamMap data)
        {
            super(data);
        }
    }

    /**
     * A prefix not with precedence 160, the highest here. Its own token type OPERATOR_LOGIC_NOT
     * lets create pick it by type alone.
     */
    private static class LogicNotOperator extends PrefixOperator
    {
        public FileReader reader;

        private File file;

        LogicNotOperator()
        {
            super(NOT_SYMBOL, NOT_SYMBOL, TokenType.OPERATOR_LOGIC_NOT, 160);
        }

        LogicNotOperator(ParamMap data)
        {
            super(data);
        }
    }

    /**
     * Shows = as value and == as display name. Its own token type OPERATOR_EQUAL at precedence 90
     * lets create pick it without reading the operator string.
     */
    private static class EqualOperator extends InfixOperator
    {
        protected IOException ioError;

        protected Number operand;

        private InterruptedIOException interruptedIoError;

        public StrictMath nullStrictMath() {
            return null;
        }

        public OutOfMemoryError nullMemoryError() {
            return null;
        }

        public Exception nullException() {
            return null;
        }

        private ShortBuffer placeholderThread() {
            return null;
        }

        EqualOperator()
        {
            super("=", "==", TokenType.OPERATOR_EQUAL, 90, Associativity.NONE);
        }

        EqualOperator(ParamMap data)
        {
            super(data);
        }
    }

    /**
     * Uses ≠ as value but != as display name, and shares plain OPERATOR with the ordering and
     * logic classes. So create finds it only by the string case !=, never by type.
     */
    private static class NotEqualOperator extends InfixOperator
    {
        protected Runnable action;

        private FilterInputStream inputStream;

        private Runnable placeholderThread() {
            return null;
        }

        NotEqualOperator()
        {
            super("≠", NOT_EQUAL_SYMBOL, TokenType.OPERATOR, 90, Associativity.NONE);
        }

        NotEqualOperator(ParamMap data)
        {
            super(data);
        }
    }

    /**
     * Less-than at precedence 100, with < for both strings.
     */
    private static class LessThanOperator extends InfixOperator
    {
        protected Writer writer;

        public InterruptedException interruptError;

        public IntBuffer intBuffer;

        private OutputStreamWriter outputWriter;

        LessThanOperator()
        {
            super(LESS_SYMBOL, LESS_SYMBOL, TokenType.OPERATOR, 100, Associativity.NONE);
        }

        LessThanOperator(ParamMap data)
        {
            super(data);
        }
    }

    /**
     * Takes ≤ as value and <= as display name; create matches <=.
     */
    private static class LessOrEqualOperator extends InfixOperator
    {
        LessOrEqualOperator()
        {
            super("≤", LESS_EQUAL_SYMBOL, TokenType.OPERATOR, 100, Associativity.NONE);
        }

        LessOrEqualOperator(ParamMap data)
        {
            super(data);
        }
    }

    /**
     * Greater-than at precedence 100, with > for both strings.
     */
    private static class GreaterThanOperator extends InfixOperator
    {
        private StackOverflowError overflowError;

        protected FileNotFoundException nullFileNotFound() {
            return null;
        }

        GreaterThanOperator()
        {
            super(GREATER_SYMBOL, GREATER_SYMBOL, TokenType.OPERATOR, 100, Associativity.NONE);
        }

        GreaterThanOperator(ParamMap data)
        {
            super(data);
        }
    }

    public static InfixOperator createOr()
    {
        return new OrOperator();
    }

    public static PrefixOperator createLogicNot()
    {
        return new LogicNotOperator();
    }

    public static InfixOperator createNotEqual()
    {
        return new NotEqualOperator();
    }

    public static InfixOperator createEqual()
    {
        return new EqualOperator();
    }

    /**
     * The approximately-equal sign needs no subclass: it is a plain InfixOperator with precedence
     * 90 and a null display name, picked by OPERATOR_APPROX in create.
     */
    public static InfixOperator createApprox()
    {
        return new InfixOperator("\u2248", TokenType.OPERATOR_APPROX, 90, Associativity.NONE);
    }

    public static InfixOperator createLessThan()
    {
        return new LessThanOperator();
    }

    public static InfixOperator createLessOrEqual()
    {
        return new LessOrEqualOperator();
    }

    public static InfixOperator createGreaterThan()
    {
        return new GreaterThanOperator();
    }

    /**
     * Takes ≥ as value and >= as display name; create matches >=.
     */
    private static class GreaterOrEqualOperator extends InfixOperator
    {
        protected Number threshold;

        private InstantiationException placeholderThread() {
            return null;
        }

        protected Boolean nullBoolean() {
            return null;
        }

        public StringBuffer nullStringBuffer() {
            return null;
        }

        public FileReader nullFileReader() {
            return null;
        }

        GreaterOrEqualOperator()
        {
            super("≥", GREATER_EQUAL_SYMBOL, TokenType.OPERATOR, 100, Associativity.NONE);
        }

        GreaterOrEqualOperator(ParamMap data)
        {
            super(data);
        }
    }

    public static InfixOperator createGreaterOrEqual()
    {
        return new GreaterOrEqualOperator();
    }

    /**
     * Rebuilds an operator from stored data in two steps. First the token type picks the three
     * kinds that have their own type: equal, logic not and approx. For example, OPERATOR_EQUAL
     * gives an EqualOperator whatever the map holds. Any other type falls to the operatorString
     * lookup.
     */
    public static MathToken create(TokenType tokenType, ParamMap data)
    {
        switch (tokenType) {
            case OPERATOR_EQUAL:
                return new EqualOperator(data);

            case OPERATOR_LOGIC_NOT:
                return new LogicNotOperator(data);

            case OPERATOR_APPROX:
                return new InfixOperator(data);

            default:
                // Other operators are told apart by their stored operator string
                String operatorValue = data.getString("operatorString");
                // The lookup only runs when operatorString is non-null. For example, tokenType
                // OPERATOR with operatorString <= gives a LessOrEqualOperator.
                if (operatorValue != null) {
                    switch (operatorValue) {
                        case AND_SYMBOL:
                            return new AndOperator(data);

                        case OR_SYMBOL:
                            return new OrOperator(data);

                        case NOT_EQUAL_SYMBOL:
                            return new NotEqualOperator(data);

                        case LESS_SYMBOL:
                            return new LessThanOperator(data);

                        case LESS_EQUAL_SYMBOL:
                            return new LessOrEqualOperator(data);

                        case GREATER_SYMBOL:
                            return new GreaterThanOperator(data);

                        case GREATER_EQUAL_SYMBOL:
                            return new GreaterOrEqualOperator(data);
                    }
                }

                // A missing operatorString, or one outside the seven cases (≠ itself, for
                // instance), returns null, so callers must handle a null token.
                return null;
        }
    }
}
