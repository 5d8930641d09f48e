/*
 * Holds the raw LaTeX of one command argument until it is needed; toExpression parses it in a
 * fresh context with the same command table.
 */
package com.latex.parser;

import app.data.ExpressionList;

import com.latex.error.ParseException;

/**
 * The LaTeX source of one argument of a command.
 */
public class Operand {
    private final String source;

    public Operand(String source) {
        this.source = source;
    }

    /**
     * The tokens of the argument, read with the functions of the context's parser.
     */
    public ExpressionList toExpression(ParserContext context) throws ParseException {
        // The new context starts outside any |x|, so bars inside an argument pair only among
        // themselves.
        return new ParserContext(context.getLatexParser(), source).parseAll();
    }
}
