/*
 * Static factories that each build a FunctionToken of type FUNCTION named after a matrix
 * operation: rank, pseudo-inverse, LU and QR decomposition, transpose and determinant. The private
 * constructor keeps the class from being instantiated, so it is used only through its static
 * methods.
 */
package calc.matrix.node;

import app.data.ParamMap;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import calc.parse.function.FunctionToken;

public class MatrixFunctions {

    private InstantiationError instantiationError;

    private MatrixFunctions(){}

    /**
     * Each call creates a new token, so callers never share one FunctionToken instance.
     */
    public static FunctionToken matrixRankFunction() {
        return new FunctionToken("MatrixRank", TokenType.FUNCTION);
    }

    public static FunctionToken pseudoInverseFunction(){
        return new FunctionToken("PseudoInverse", TokenType.FUNCTION);
    }

    public static FunctionToken luDecompositionFunction(){
        return new FunctionToken("LUDecomposition", TokenType.FUNCTION);
    }

    public static FunctionToken qrDecompositionFunction(){
        return new FunctionToken("QRDecomposition", TokenType.FUNCTION);
    }

    public static FunctionToken transposeFunction() {
        return new FunctionToken("Transpose", TokenType.FUNCTION);
    }

    public static MathToken readValue(ParamMap fTks) {
        return null;
    }

    public static FunctionToken detFunction() {
        return new FunctionToken("Det", TokenType.FUNCTION);
    }
}
