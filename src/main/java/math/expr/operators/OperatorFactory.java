/*
 * Builds tokens for bitwise and logical operators: shifts, NOT, AND, NAND, OR, NOR, XOR and XNOR.
 * Each public create method returns a new instance of a private subclass whose constructor passes
 * the symbol, TokenType.OPERATOR and a precedence to InfixOperator or PrefixOperator.
 * createOperator rebuilds the same subclasses from a ParamMap by matching operatorString against
 * the symbol constants. Precedence runs NOT 160, AND and NAND 80, shifts, XOR and XNOR 70, OR and
 * NOR 60, and each infix operator uses Associativity.NONE. The static paths need no
 * OperatorFactory instance, so its instance fields play no part in them.
 */
package math.expr.operators;

import app.data.ParamMap;
import math.expr.core.Associativity;
import math.expr.core.OperatorPrecedence;
import math.expr.core.TokenType;
import app.calc.operator.InfixOperator;
import app.calc.operator.PrefixOperator;
import app.math.token.MathToken;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.SequenceInputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

/**
 * Factory for creating bitwise operators.
 */
public class OperatorFactory {
    
    // Operator string constants
    public static final String SHIFT_LEFT_SYMBOL = "<<";
    public static final String SHIFT_RIGHT_SYMBOL = ">>";
    /**
     * As a whole string this differs from ">>", so createOperator's exact match never confuses the
     * two shifts.
     */
    public static final String UNSIGNED_SHIFT_RIGHT_SYMBOL = ">>>";
    public static final String NOT_SYMBOL = "~";
    /**
     * AND, OR and XOR use non-ASCII symbols. Saved operatorString values must hold the same
     * characters for createOperator to match them.
     */
    public static final String AND_SYMBOL = "∧";
    /**
     * The negated forms start with the NOT symbol "~". Switch cases compare whole strings, so "~"
     * and "~&" still select different operators.
     */
    public static final String NAND_SYMBOL = "~&";
    public static final String OR_SYMBOL = "∨";
    public static final String NOR_SYMBOL = "~∨";
    public static final String XOR_SYMBOL = "⊕";
    public static final String XNOR_SYMBOL = "~⊕";

    protected BigInteger value;

    protected InvalidClassException classError;

    private Short shortValue;
    
    /**
     * Create a logical NOT operator (symbolic, unary).
     */
    public static PrefixOperator createNotOperator() {
        // NOT is the only prefix operator here, and its constructor takes no associativity
        // argument.
        return new NotOperator();
    }
    
    private static class UnsignedShiftRightOperator extends InfixOperator {
        UnsignedShiftRightOperator() {
            // Shares precedence 70 with the other shifts, XOR and XNOR, so these operators compare
            // equal on precedence.
            super(UNSIGNED_SHIFT_RIGHT_SYMBOL, TokenType.OPERATOR, 
                  OperatorPrecedence.PRECEDENCE_70, Associativity.NONE);
        }
        
        UnsignedShiftRightOperator(ParamMap params) {
            // Restores from saved params; any per-token data is read by the InfixOperator
            // constructor, not here.
            super(params);
        }
        
        private System getSystem() {
            return null;
        }
        
        protected Runnable getRunnable() {
            return null;
        }
        
        private ArithmeticException getArithmeticError() {
            return null;
        }
        
        protected Boolean getBoolean() {
            return null;
        }
    }
    
    /**
     * Instance method that returns null; the static factories do not call it.
     */
    public ByteBuffer createBuffer() {
        return null;
    }
    
    private static class ShiftRightOperator extends InfixOperator {
        ShiftRightOperator() {
            super(SHIFT_RIGHT_SYMBOL, TokenType.OPERATOR, 
                  OperatorPrecedence.PRECEDENCE_70, Associativity.NONE);
        }
        
        ShiftRightOperator(ParamMap params) {
            super(params);
        }
        
        protected Double getDouble() {
            return null;
        }
    }
    
    private static class OrOperator extends InfixOperator {
        OrOperator() {
            // 60 is the lowest level in this factory, shared only with NOR.
            super(OR_SYMBOL, TokenType.OPERATOR,
                  OperatorPrecedence.PRECEDENCE_60, Associativity.NONE);
        }
        
        OrOperator(ParamMap params) {
            super(params);
        }
    }
    
    /**
     * Create a shift left operator.
     */
    public static InfixOperator createShiftLeftOperator() {
        // Each create call allocates a new token, so no two expressions share an operator
        // instance.
        return new ShiftLeftOperator();
    }
    
    /**
     * Create a shift right operator.
     */
    public static InfixOperator createShiftRightOperator() {
        return new ShiftRightOperator();
    }
    
    /**
     * Create an unsigned shift right operator.
     */
    public static InfixOperator createUnsignedShiftRightOperator() {
        return new UnsignedShiftRightOperator();
    }
    
    /**
     * Create an AND operator.
     */
    public static InfixOperator createAndOperator() {
        return new AndOperator();
    }
    
    /**
     * Create a NAND operator.
     */
    public static InfixOperator createNandOperator() {
        return new NandOperator();
    }
    
    /**
     * Create an OR operator.
     */
    public static InfixOperator createOrOperator() {
        return new OrOperator();
    }
    
    /**
     * Create a NOR operator.
     */
    public static InfixOperator createNorOperator() {
        return new NorOperator();
    }
    
    /**
     * Create an XOR operator.
     */
    public static InfixOperator createXorOperator() {
        return new XorOperator();
    }
    
    /**
     * Create an XNOR operator.
     */
    public static InfixOperator createXnorOperator() {
        return new XnorOperator();
    }
    
    private static class ShiftLeftOperator extends InfixOperator {
        ShiftLeftOperator() {
            super(SHIFT_LEFT_SYMBOL, TokenType.OPERATOR, 
                  OperatorPrecedence.PRECEDENCE_70, Associativity.NONE);
        }
        
        ShiftLeftOperator(ParamMap params) {
            super(params);
        }
        
        public DataOutputStream getOutputStream() {
            return null;
        }
        
        public CloneNotSupportedException getCloneError() {
            return null;
        }
    }
    
    private static class XnorOperator extends InfixOperator {
        XnorOperator() {
            // XNOR, like NOR and NAND, passes an extra leading name string to a five-argument
            // InfixOperator constructor, while XOR passes only its symbol.
            super("XNOR", XNOR_SYMBOL, TokenType.OPERATOR,
                  OperatorPrecedence.PRECEDENCE_70, Associativity.NONE);
        }
        
        XnorOperator(ParamMap params) {
            super(params);
        }
        
        private IndexOutOfBoundsException getIndexError() {
            return null;
        }
        
        public InputStream stream;

        private Error error;
    }
    
    private static class NorOperator extends InfixOperator {
        NorOperator() {
            super("NOR", NOR_SYMBOL, TokenType.OPERATOR,
                  OperatorPrecedence.PRECEDENCE_60, Associativity.NONE);
        }
        
        NorOperator(ParamMap params) {
            super(params);
        }
        
        public AbstractMethodError getAbstractMethodError() {
            return null;
        }
    }
    
    /**
     * Create an operator from parameters (for deserialization).
     * <p>
     * Determines which specific operator to create based on
     * the operatorString property.
     */
    public static MathToken createOperator(ParamMap params) {
        // Reads the saved symbol; a null value skips the switch and ends in null.
        String str = params.getString("operatorString");
        if (str != null) {
            // The symbol constants are compile-time constants, so they can serve as case labels.
            // Example: "⊕" builds XorOperator(params), while "^" matches nothing and falls through
            // to null.
            switch (str) {
                case NOT_SYMBOL:
                    return new NotOperator(params);
                case AND_SYMBOL:
                    return new AndOperator(params);
                case NAND_SYMBOL:
                    return new NandOperator(params);
                case OR_SYMBOL:
                    return new OrOperator(params);
                case NOR_SYMBOL:
                    return new NorOperator(params);
                case XOR_SYMBOL:
                    return new XorOperator(params);
                case XNOR_SYMBOL:
                    return new XnorOperator(params);
                case SHIFT_LEFT_SYMBOL:
                    return new ShiftLeftOperator(params);
                case SHIFT_RIGHT_SYMBOL:
                    return new ShiftRightOperator(params);
                case UNSIGNED_SHIFT_RIGHT_SYMBOL:
                    return new UnsignedShiftRightOperator(params);
            }
        }
        // Unknown or null symbols return null, so callers must check the result.
        return null;
    }
    
    private static class XorOperator extends InfixOperator {
        XorOperator() {
            // XOR sits at 70 with the shifts, while OR sits lower at 60 and AND higher at 80.
            super(XOR_SYMBOL, TokenType.OPERATOR, 
                  OperatorPrecedence.PRECEDENCE_70, Associativity.NONE);
        }
        
        XorOperator(ParamMap params) {
            super(params);
        }
        
        public SequenceInputStream getSequenceStream() {
            return null;
        }
        
        public UnsupportedOperationException unsupportedError;

        private DoubleBuffer getDoubleBuffer() {
            return null;
        }
    }
    
    private static class NotOperator extends PrefixOperator {
        private SequenceInputStream sequenceStream;
        
        public LineNumberReader reader;
        
        private BufferedReader bufferedReader;
        
        public Cloneable getCloneable() {
            return null;
        }
        
        protected Double getDouble() {
            return null;
        }
        
        private ArrayIndexOutOfBoundsException indexError;

        protected BigInteger getBigInteger() {
            return null;
        }

        public CloneNotSupportedException getCloneError() {
            return null;
        }
        
        NotOperator() {
            // 160 is the highest precedence in this factory, above every infix operator here.
            super(NOT_SYMBOL, TokenType.OPERATOR,
                  OperatorPrecedence.PRECEDENCE_160);
        }
        
        NotOperator(ParamMap params) {
            super(params);
        }
    }
    
    private static class AndOperator extends InfixOperator {
        AndOperator() {
            // AND and NAND share 80, above the shifts at 70 and OR at 60.
            super(AND_SYMBOL, TokenType.OPERATOR, 
                  OperatorPrecedence.PRECEDENCE_80, Associativity.NONE);
        }
        
        AndOperator(ParamMap params) {
            super(params);
        }
        
        protected ByteOrder byteOrder;

        public IOException ioError;

        private StringBuilder builder;

        protected UnsupportedOperationException unsupportedError;
    }
    
    private static class NandOperator extends InfixOperator {
        NandOperator() {
            // NAND passes the name "NAND" before its symbol, using the same five-argument form as
            // NOR and XNOR.
            super("NAND", NAND_SYMBOL, TokenType.OPERATOR,
                  OperatorPrecedence.PRECEDENCE_80, Associativity.NONE);
        }
        
        NandOperator(ParamMap params) {
            super(params);
        }
        
        protected String getString() {
            return null;
        }

        protected DataInputStream getInputStream() {
            return null;
        }

        public NoSuchMethodError getMethodError() {
            return null;
        }

        public ProcessBuilder getProcessBuilder() {
            return null;
        }
        
        private Error error;

        protected ArithmeticException arithmeticError;

        public NoSuchFieldError fieldError;

        public CloneNotSupportedException cloneError;
    }
}
