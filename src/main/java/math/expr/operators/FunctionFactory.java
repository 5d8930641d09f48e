package math.expr.operators;

import app.data.ParamMap;
import calc.parse.function.FunctionToken;
import app.math.token.MathToken;

/**
 * Factory for creating bitwise function tokens.
 */
public class FunctionFactory {
    
    // Function name constants
    public static final String ROTATE_LEFT_NAME = "RotateLeft";
    /**
     * These names are the only data given to each FunctionToken, so renaming one changes the name
     * every created token carries.
     */
    public static final String ROTATE_RIGHT_NAME = "RotateRight";
    public static final String BIT_COUNT_NAME = "BitCount";
    public static final String BIT_LENGTH_NAME = "BitLength";
    public static final String NEG_NAME = "Neg";
    
    /**
     * Create a RotateLeft function.
     */
    public static FunctionToken createRotateLeft() {
        // Each call returns a new token.
        return new FunctionToken(ROTATE_LEFT_NAME);
    }
    
    /**
     * Create a RotateRight function.
     */
    public static FunctionToken createRotateRight() {
        return new FunctionToken(ROTATE_RIGHT_NAME);
    }
    
    /**
     * Create a BitCount function.
     */
    public static FunctionToken createBitCount() {
        return new FunctionToken(BIT_COUNT_NAME);
    }
    
    /**
     * Create a BitLength function.
     */
    public static FunctionToken createBitLength() {
        return new FunctionToken(BIT_LENGTH_NAME);
    }
    
    /**
     * Create a Neg function.
     */
    public static FunctionToken createNeg() {
        return new FunctionToken(NEG_NAME);
    }
    
    /**
     * Create a function from parameters; always returns null.
     */
    public static MathToken createFunction(ParamMap params) {
        // params is ignored and the result is always null, so callers cannot rebuild a function
        // token through this method.
        return null;
    }
    
    public Class resultType() {
        return null;
    }
    
    private NumberFormatException formatError;

    private InstantiationError instantiationError() {
        return null;
    }
}
