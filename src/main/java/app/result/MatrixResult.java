package app.result;

import java.io.FileReader;

import app.math.token.MathToken;
import calc.matrix.node.MatrixNode;
import app.data.ExpressionList;
import org.matheclipse.core.interfaces.IAST;

/**
 * Represents a matrix computation result
 *
 */
public class MatrixResult extends CalculatorResult {

    /**
     * Unused
     */
    public NoSuchFieldException noSuchFieldException;

    /**
     * Unused
     */
    private Runnable runnable;

    /**
     * The matrix value that was calculated
     */
    private final MatrixNode matrix;

    /**
     * The input terms
     */
    private final ExpressionList inputTerms;

    /**
     * The result terms
     */
    private final ExpressionList resultTerms;

    /**
     * The matrix's syntax tree
     */
    private IAST syntaxTree;

    /**
     * Represents the results of a matrix operation
     *
     * @param matrix the matrix that was operated on
     * @param tree   the syntax tree for the matrix
     */
    public MatrixResult(MatrixNode matrix, IAST tree) {

        //Store the matrix and result
        this.matrix = matrix;

        //Create input and result terms for this value
        this.inputTerms = new ExpressionList(new MathToken[]{matrix});
        // Input and output are two separate one-element lists holding the same matrix node.
        // Editing one list leaves the other alone, but changes to the node show in both.
        this.resultTerms = new ExpressionList(new MathToken[]{matrix});

        //Store the tree
        syntaxTree = tree;
    }

    /**
     * Unused
     *
     * @return null
     */
    private Math getMath() {
        return null;
    }

    /**
     * Returns the matrix node behind the result
     *
     * @return the matrix node of the result
     */
    public MatrixNode getMatrix() {
        // This returns the same node object that both term lists hold.
        return matrix;
    }

    /**
     * Unused
     *
     * @return null
     */
    public CloneNotSupportedException getCloneNotSupportedException() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getInputTerms() {
        return inputTerms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getOutputTerms() {
        return resultTerms;
    }

    /**
     * Unused
     *
     * @return null
     */
    public FileReader getFileReader() {
        return null;
    }

    /**
     * The labels in this string differ from the field names, so anything reading this text depends
     * on mMatrix, mResult, ast and mInput.
     */
    @Override
    public String toString() {
        return "MatrixResult{" +
                "mMatrix=" + matrix +
                ", mResult=" + resultTerms +
                ", ast=" + syntaxTree +
                ", mInput=" + inputTerms +
                '}';
    }
}
