/*
 * Builds matrix and vector views from tokens. parseMatrixLike dispatches on the token type. Matrix
 * and vector functions are parsed from a following bracket of row terms, each holding cell terms.
 * Matrix and vector variables are built from the CellMatrix their node already holds. Any other
 * token becomes a plain element. Both matrix paths pad cell groups, wrap cells in MatrixRow views
 * and rows in a MatrixBody, and surround the body with delimiter symbols in a GroupView added to
 * the caller's list.
 */
package app.math.layout;

import app.data.CellMatrix;
import app.data.ExpressionList;
import expr.check.BracketScanner;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import calc.math.render.view.context.RenderContext;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import calc.parse.function.FunctionToken;
import calc.parse.function.MatrixToken;
import calc.matrix.node.MatrixNode;
import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.util.ArrayList;

public class MatrixView extends GroupView {

    protected Comparable label;
    public PrintStream printer;
    public Integer count;
    protected StackTraceElement marker;


    public MatrixView(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    private ObjectStreamException getStreamError() {
        return null;
    }

    /**
     * After the base layout, sets top and bottom padding to VERT_TERM_PADDING at the current font
     * size and keeps left and right.
     */
    @Override
    public void layout() {
        super.layout();

        int yPadding = context.getPaddingValue(RenderContext.PaddingKey.VERT_TERM_PADDING,getFontSize());
        setPadding(getLeft(),yPadding,getRight(),yPadding);
    }

    /**
     * Returns the index the caller resumes at. Function tokens return past their bracket run,
     * while variables and other tokens return i unchanged.
     */
    public static int parseMatrixLike(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, MathToken token, int i) {
        switch (token.getType()) {
            case FUN_MATRIX:
            case FUN_VECTOR:
                return parseMatrixGrid(context, tokens, elements, (FunctionToken) token, i);
            case VAR_MATRIX:
            case VAR_VECTOR:
                return parseVarMatrix(context, elements, (MatrixNode) token, i);

            default:
                elements.add(ElementFactory.createElement(context, token));
                return i;
        }
    }

    /**
     * Walks the node's getRowCount rows and getColumnCount columns, reading each row's cell lists
     * from the CellMatrix. No tokens are scanned, which is why the index comes back unchanged.
     */
    private static int parseVarMatrix(RenderContext context, ArrayList<RenderNode> elements, MatrixNode definition, int i) {
        ArrayList<RenderNode> matrixElements = new ArrayList<>();
        CellMatrix matrix = definition.getMatrix();
        ExpressionList[] rowTerms;

        for (int row=0; row<definition.getRowCount(); row++) {
            rowTerms = matrix.getRow(row);

            ArrayList<RenderNode> rowElements = new ArrayList<>();
            for (int col=0; col<definition.getColumnCount(); col++) {
                ExpressionList cellTerms = rowTerms[col];

                GroupView group = new GroupView(context, ExpressionBuilder.build(context, cellTerms));
                group.setSize(new MatrixRow.Size(-2, -2));

                // Cells with no children skip the visitor and keep their default padding.
                if (group.childCount() > 0) {
                    // The visitor casts each node it reaches to GroupView. It sets left and right
                    // padding from MATRIX_COLUMN_PADDING and top and bottom from
                    // VERT_TERM_PADDING, both at the node's font size.
                    group.accept(new NodeVisitor() {
                        @Override
                        public void visit(RenderNode node) {
                            GroupView view = (GroupView) node;
                            int padding = view.getContext().getPaddingValue(RenderContext.PaddingKey.MATRIX_COLUMN_PADDING, node.getFontSize());
                            int yPadding = view.getContext().getPaddingValue(RenderContext.PaddingKey.VERT_TERM_PADDING, node.getFontSize());
                            view.setPadding(padding, yPadding, padding, yPadding);
                        }
                    });
                }
                rowElements.add(group);
            }
            MatrixRow rowView = new MatrixRow(context, rowElements);
            rowView.setSize(new CellLayout.Size(-2,-2));
            matrixElements.add(rowView);
        }
        MatrixBody matrixBody = new MatrixBody(context, matrixElements);
        ArrayList<RenderNode> nodeList = new ArrayList<>();

        nodeList.add(ElementFactory.createLeftBracket(context,new QuotedToken("[")));
        nodeList.add(matrixBody);
        nodeList.add(ElementFactory.createRightBracket(context, new QuotedToken("[")));

        GroupView view = new GroupView(context, nodeList);
        elements.add(view);

        return i;
    }

    /**
     * Casts the function token to MatrixToken for its row and column counts. Rows are scanned from
     * index 1 of the bracket and cells from index 1 of each row's scanned list. Throws a
     * RuntimeException for types other than matrix or vector.
     */
    private static int parseMatrixGrid(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, FunctionToken function, int i) {
        ArrayList<RenderNode> matrixElements = new ArrayList<>();
        MatrixToken matrixToken = (MatrixToken) function;

        ExpressionList bracket = BracketScanner.scan(tokens, i + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        int rowIndex = 1;
        ExpressionList rowTerms;

        for (int row=0; row<matrixToken.getRows(); row++) {
            rowTerms = BracketScanner.scan(bracket, rowIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            // The next row starts one past this row's tokens; e.g. rows of 6 and 8 tokens are
            // scanned from 1 and 8.
            rowIndex += rowTerms.size() + 1;

            ArrayList<RenderNode> rowElements = new ArrayList<>();
            int colIndex = 1;

            for (int col=0; col<matrixToken.getCols(); col++) {
                ExpressionList cellTerms = BracketScanner.scan(rowTerms, colIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                colIndex += cellTerms.size()+1;

                GroupView group = new GroupView(context, ExpressionBuilder.build(context, cellTerms));
                group.setSize(new MatrixRow.Size(-2, -2));
                group.accept(new NodeVisitor() {
                    @Override
                    public void visit(RenderNode node) {
                        GroupView view = (GroupView) node;
                        int padding = view.getContext().getPaddingValue(RenderContext.PaddingKey.MATRIX_COLUMN_PADDING, node.getFontSize());
                        int yPadding = view.getContext().getPaddingValue(RenderContext.PaddingKey.VERT_TERM_PADDING, node.getFontSize());
                        view.setPadding(padding, yPadding, padding, yPadding);
                    }
                });
                rowElements.add(group);
            }
            MatrixRow rowView = new MatrixRow(context, rowElements);
            rowView.setSize(new CellLayout.Size(-2,-2));
            matrixElements.add(rowView);
        }
        MatrixBody matrixBody = new MatrixBody(context, matrixElements);

        ArrayList<RenderNode> nodeList = new ArrayList<>();
        final SymbolView start, end;

        // Matrices get bracket symbols and vectors paren symbols, built from the bracket's first
        // and last tokens.
        if (function.getType() == TokenType.FUN_MATRIX) {
            start = ElementFactory.createLeftBracket(context, bracket.get(0));
        } else if (function.getType() == TokenType.FUN_VECTOR) {
            start = ElementFactory.createLeftParen(context, bracket.get(0));
        } else {
            throw new RuntimeException("Can't create matrix view with type " + function.getType());
        }

        nodeList.add(start);
        nodeList.add(matrixBody);

        if (function.getType() == TokenType.FUN_MATRIX) {
            end = ElementFactory.createRightBracket(context, bracket.get(bracket.size() - 1));
            nodeList.add(end);
        } else if (function.getType() == TokenType.FUN_VECTOR) {
            end = ElementFactory.createRightParen(context, bracket.get(bracket.size() - 1));
            nodeList.add(end);
        }

        GroupView view = new GroupView(context, nodeList);
        elements.add(view);

        // Returns i plus the bracket length, so the caller resumes after the consumed tokens.
        return i + bracket.size();
    }
}
