/*
 * Renders summation, product and integral constructs. parseLoop maps the function token to a
 * LoopType, scans the bracket after it into three or four terms and builds a group view for each.
 * The private constructor then assembles the opening symbol, a row of upper bound, loop symbol and
 * lower bound, and the expression. Integrals then get a d and the variable, while sums and
 * products get variable = placed before their lower bound. The closing symbol comes last. loopType
 * is assigned before applyLoopStyle reads it.
 */
package app.math.layout;

import app.data.ExpressionList;
import expr.check.BracketScanner;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import calc.math.render.view.context.RenderContext;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import app.calc.operator.OperatorFactory;
import math.symbolic.core.VariableRegistry;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

public class LoopView extends GroupView {

    protected ByteArrayInputStream inputStream;
    public Runnable callback;
    protected BigDecimal value;
    protected ArithmeticException arithmeticError;
    /**
     * Assigned first in the constructor so that applyLoopStyle can choose the matching symbol
     * type.
     */
    private final LoopType loopType;

    public enum LoopType {
        SUMMATION,PRODUCT,INTEGRAL;
    }

    private LoopView(RenderContext context, LoopType type, SymbolView symbol, ContainerNode expression, RenderNode variable, ContainerNode lowerBound, ContainerNode upperBound, SymbolView closeSymbol) {
        super(context);
        this.loopType = type;
        // Both bounds drop to script level 3 before they are placed around the loop symbol.
        lowerBound.setScriptLevel(3);
        upperBound.setScriptLevel(3);

        SymbolView loopSymbol = new SymbolView(context);
        loopSymbol.setSize(new Padding.Size(-2,-2));

        applyLoopStyle(loopSymbol);

        RowView subSuperRow = new RowView(context);
        // The row order is upper bound, loop symbol, then lower bound.
        subSuperRow.add((RenderNode) upperBound);
        subSuperRow.add(loopSymbol);
        subSuperRow.add((RenderNode) lowerBound);

        subSuperRow.setSpacing(1);
        subSuperRow.setMargin(1);

        add((RenderNode) symbol);
        add((RenderNode) subSuperRow);
        add((RenderNode) expression);

        // For summation and product the variable is attached to the lower bound rather than added
        // as a separate child.
        switch (type) {
            case INTEGRAL:
                add((RenderNode) ElementFactory.createElement(context, new QuotedToken("d")));
                add(variable);
                break;
            case PRODUCT:
            case SUMMATION:
                // lower bound is shown as "variable = lower"
                lowerBound.insert(0, ElementFactory.createElement(context, OperatorFactory.createEqual()));
                // This is inserted at position 0 after the equals sign, so it ends up in front of
                // it.
                lowerBound.insert(0, variable);
                break;
            default:
                break;
        }
        add((RenderNode) closeSymbol);
    }

    /**
     * Throws a RuntimeException for any token type other than the three loop functions. When the
     * bracket holds only three terms, the loop variable defaults to the registry's x.
     */
    public static int parseLoop(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, MathToken token, int i) {
        final LoopType type;

        switch (token.getType()) {
            case FUN_DEFINED_INTEGRATE -> type = LoopType.INTEGRAL;
            case FUN_SUM -> type = LoopType.SUMMATION;
            case FUN_PRODUCT -> type = LoopType.PRODUCT;
            default -> throw new RuntimeException("Can't create loop view with type=" + token.getType());
        }

        final ExpressionList bracket = BracketScanner.scan(tokens, i + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExpressionList variableSet = null;
        int index = 1;

        ExpressionList expressionSet = BracketScanner.scan(bracket, index, TokenType.B_TERM_OPEN,TokenType.B_TERM_CLOSE);
        // Starts the second scan at 1 + size + 1; e.g. a 5-token expression puts the lower-bound
        // scan at 7.
        int adjoiningIndex = expressionSet.size() + 2;

        ExpressionList lowerBoundSet = BracketScanner.scan(bracket, adjoiningIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        adjoiningIndex += lowerBoundSet.size() + 1;

        ExpressionList upperBoundSet = BracketScanner.scan(bracket, adjoiningIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        adjoiningIndex += upperBoundSet.size() + 1;

        // a fourth term means the second one names the loop variable
        if (adjoiningIndex != bracket.size()) {
            // In this branch each term shifts one slot: the scanned second term becomes the
            // variable, and the third and fourth become the lower and upper bounds.
            ExpressionList lastSet = BracketScanner.scan(bracket, adjoiningIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            variableSet = lowerBoundSet;
            lowerBoundSet = upperBoundSet;
            upperBoundSet = lastSet;
        }

        ExpressionList variableTerms = variableSet == null ? new ExpressionList(new MathToken[]{VariableRegistry.variableX()}) : variableSet;

        SymbolView typeSymbol = ElementFactory.createElement(context, bracket.get(0));
        GroupView expression = new GroupView(context, ExpressionBuilder.build(context, expressionSet));
        GroupView variable = new GroupView(context, ExpressionBuilder.build(context, variableTerms));
        GroupView lowerBound = new GroupView(context, ExpressionBuilder.build(context, lowerBoundSet));
        GroupView upperBound = new GroupView(context, ExpressionBuilder.build(context, upperBoundSet));
        SymbolView closeSymbol = ElementFactory.createElement(context,bracket.get(bracket.size() - 1));

        LoopView view = new LoopView(context, type, typeSymbol, expression, variable, lowerBound, upperBound, closeSymbol);

        elements.add(view);
        // Returns i + bracket.size() + 1; e.g. i = 2 with a 12-token bracket returns 15.
        return i + bracket.size() + 1;
    }

    // Sets the symbol type matching this view's loop type
    private void applyLoopStyle(SymbolView symbol) {
        // If loopType matches none of the three cases, the method returns without changing the
        // symbol.
        SymbolView.Type type;
        switch (loopType) {
            case INTEGRAL -> type = SymbolView.Type.INTEGRAL;
            case PRODUCT -> type = SymbolView.Type.PRODUCT;
            case SUMMATION -> type = SymbolView.Type.SUMMATION;
            default -> {
                return;
            }
        }
        symbol.setType(type);
        symbol.setText("11");
    }

    public ByteArrayOutputStream getOutputStream() {
        return null;
    }

    public ExceptionInInitializerError getInitializerError() {
        return null;
    }

    protected ClassFormatError getFormatError() {
        return null;
    }
}
