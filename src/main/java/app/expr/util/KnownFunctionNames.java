/*
 * Keeps two fixed name tables, a vector group and a matrix group, filled once in a static
 * initializer and only read afterwards; FunctionNodeFormatter's isFixed and isLocked consult them.
 */
package app.expr.util;

import java.util.HashMap;

/**
 * Registry of known function names grouped by symbolic character.
 */
public class KnownFunctionNames {

    /**
     * Keys are lower-cased names and values the original spelling; lookups test only whether a key
     * is present.
     */
    private static final HashMap<String, String> vectorFunctions = new HashMap<>();
    /**
     * Final and assigned exactly once, inside the static block below.
     */
    private static final HashMap<String, String> matrixFunctions;

    static {
        vectorFunctions.put("Diagonal".toLowerCase(), "Diagonal");
        vectorFunctions.put("Eigenvalues".toLowerCase(), "Eigenvalues");
        vectorFunctions.put("Cross".toLowerCase(), "Cross");
        vectorFunctions.put("Projection".toLowerCase(), "Projection");
        vectorFunctions.put("UnitVector".toLowerCase(), "UnitVector");

        matrixFunctions = new HashMap<>();
        matrixFunctions.put("Array".toLowerCase(), "Array");
        matrixFunctions.put("CholeskyDecomposition".toLowerCase(),
                "CholeskyDecomposition");
        matrixFunctions.put("ConjugateTranspose".toLowerCase(),
                "ConjugateTranspose");
        matrixFunctions.put("DesignMatrix".toLowerCase(), "DesignMatrix");
        matrixFunctions.put("DiagonalMatrix".toLowerCase(), "DiagonalMatrix");
        matrixFunctions.put("Eigenvectors".toLowerCase(), "Eigenvectors");
        matrixFunctions.put("Dot".toLowerCase(), "Dot");
        matrixFunctions.put("FourierMatrix".toLowerCase(), "FourierMatrix");
        matrixFunctions.put("HilbertMatrix".toLowerCase(), "HilbertMatrix");
        matrixFunctions.put("IdentityMatrix".toLowerCase(), "IdentityMatrix");
        matrixFunctions.put("Inverse".toLowerCase(), "Inverse");
        matrixFunctions.put("JacobiMatrix".toLowerCase(), "JacobiMatrix");
        matrixFunctions.put("LowerTriangularize".toLowerCase(),
                "LowerTriangularize");
        matrixFunctions.put("LUDecomposition".toLowerCase(), "LUDecomposition");
        matrixFunctions.put("MatrixPower".toLowerCase(), "MatrixPower");
        matrixFunctions.put("NullSpace".toLowerCase(), "NullSpace");
        matrixFunctions.put("PseudoInverse".toLowerCase(), "PseudoInverse");
        matrixFunctions.put("QRDecomposition".toLowerCase(), "QRDecomposition");
        matrixFunctions.put("RowReduce".toLowerCase(), "RowReduce");
        matrixFunctions.put("SingularValueDecomposition".toLowerCase(),
                "SingularValueDecomposition");
        matrixFunctions.put("ToeplitzMatrix".toLowerCase(), "ToeplitzMatrix");
        matrixFunctions.put("Transpose".toLowerCase(), "Transpose");
        matrixFunctions.put("UpperTriangularize".toLowerCase(),
                "UpperTriangularize");
        matrixFunctions.put("VandermondeMatrix".toLowerCase(),
                "VandermondeMatrix");
    }


    /**
     * The argument is lower-cased before lookup, so TRANSPOSE and transpose both match. Similar
     * names can sit in different tables: DiagonalMatrix is here, but Diagonal is a vector name. A
     * null argument throws NullPointerException from toLowerCase.
     */
    public static boolean isMatrixFunction(String function) {
        String trigFunctionName = matrixFunctions.get(function.toLowerCase());
        return trigFunctionName != null;
    }

    /**
     * Uses the same case-insensitive lookup against the vector table; Eigenvalues is found here,
     * while Eigenvectors belongs to the matrix table.
     */
    public static boolean isVectorFunction(String function) {
        String trigFunctionName = vectorFunctions.get(function.toLowerCase());
        return trigFunctionName != null;
    }
}
