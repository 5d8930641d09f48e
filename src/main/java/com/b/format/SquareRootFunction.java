/*
 * LaTeX function for sqrt that turns \sqrt{x} and \sqrt[n]{x} into calculator tokens. An optional
 * bracketed index is read first, then the radicand. With an index, the root is rewritten as a
 * power; otherwise the radicand is wrapped by ExpressionListBuilder.wrapWithPrelude.
 */
package com.b.format;

import app.data.ExpressionList;
import app.expr.util.ExpressionListBuilder;
import calc.parse.token.BracketFactory;
import app.calc.token.TokenFactory;
import app.calc.operator.OperatorFactory2;
import com.latex.error.ParseException;
import com.latex.parser.BaseFunction;
import com.latex.parser.Operand;
import com.latex.parser.Parser;
import com.latex.parser.ParserContext;

/**
 * {@link BaseFunction} used to construct a square root
 */
public class SquareRootFunction extends BaseFunction {
    public SquareRootFunction() {
        this("sqrt");
    }

    private SquareRootFunction(String name) {
        super(name);
    }

    @Override
    public ExpressionList parse(ParserContext context) throws ParseException {
        // The context also acts as the parser, so both entry points share one implementation.
        return parse(context, context);
    }

    @Override
    public ExpressionList parse(ParserContext compiler, Parser parser) throws ParseException {
        ExpressionList list = new ExpressionList();
        // A null result here selects the square-root branch below.
        Operand startCharacter = parser.readGroup(compiler, '[', ']');
        Operand parenArgument = parser.readOperand(compiler);

        if (startCharacter != null) {//build n-th root
            // For \sqrt[3]{x} this builds (x)^{1/(3)} inside superscript brackets, with the index
            // bracketed so it may itself be a longer expression.
            list.add(BracketFactory.createOpenParen());
            list.addAll(parenArgument.toExpression(compiler));
            list.add(BracketFactory.createCloseParen());
            list.add(OperatorFactory2.powerOperator());

            list.add(BracketFactory.createSuperscriptOpen());
            list.add(TokenFactory.one());
            list.add(OperatorFactory2.divideOperator());
            list.add(BracketFactory.createOpenParen());
            list.addAll(startCharacter.toExpression(compiler));
            list.add(BracketFactory.createCloseParen());
            list.add(BracketFactory.createSuperscriptClose());
        } else {//build square root
            list.addAll(ExpressionListBuilder.wrapWithPrelude(parenArgument.toExpression(compiler)));
        }
        return list;
    }

    @Override
    public Object clone() {
        return new SquareRootFunction(getName());
    }
}
