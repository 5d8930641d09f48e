/*
 * Base for LaTeX commands that read their own arguments, keyed by the name given to the
 * constructor. LatexParser keeps one instance per name, and ParserContext calls
 * parse(ParserContext) on a fresh clone for each occurrence.
 */
package com.latex.parser;

import app.data.ExpressionList;

import com.latex.error.ParseException;

/**
 * A LaTeX command (\name) that reads its own arguments and gives the tokens it stands for.
 * The parser registers one under its name and uses a clone of it for each occurrence.
 */
public abstract class BaseFunction implements Cloneable {
    private final String name;

    public BaseFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the arguments from the context itself.
     */
    public abstract ExpressionList parse(ParserContext context) throws ParseException;

    /**
     * Reads the arguments through the given parser.
     */
    public abstract ExpressionList parse(ParserContext context, Parser parser) throws ParseException;

    /**
     * Redeclared abstract and public, so every subclass must give its own copy for the parser to
     * call.
     */
    @Override
    public abstract Object clone();
}
