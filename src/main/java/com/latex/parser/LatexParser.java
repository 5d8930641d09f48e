/*
 * Entry point for turning LaTeX into calculator tokens: it owns the table of argument-reading
 * commands and starts a new ParserContext for each parse call. Each parse gets its own context and
 * read position, so one LatexParser can serve several parses.
 */
package com.latex.parser;

import app.data.ExpressionList;

import com.b.format.FractionFunction;
import com.b.format.SquareRootFunction;
import com.latex.error.ParseException;

import java.util.HashMap;

/**
 * Turns LaTeX math, as the handwriting and TeX screens give it, into the calculator's tokens.
 * Commands that read arguments (\frac, \sqrt) are functions registered by name; the rest, with
 * digits, letters, operators and brackets, are read by {@link ParserContext}.
 */
public class LatexParser {
    private final HashMap<String, BaseFunction> functions = new HashMap<>();

    public LatexParser() {
        // Only \frac and \sqrt are registered; every other command goes to ParserContext's
        // built-in switch.
        register(new FractionFunction());
        register(new SquareRootFunction());
    }

    private void register(BaseFunction function) {
        functions.put(function.getName(), function);
    }

    /**
     * The function registered under the command name; \dfrac and \tfrac are \frac.
     */
    BaseFunction getFunction(String name) {
        // The style variants share \frac's handling, so \dfrac{1}{2} reads like \frac{1}{2}.
        if (name.equals("dfrac") || name.equals("tfrac")) {
            name = "frac";
        }
        // null for an unregistered name, which sends ParserContext to its built-in commands.
        return functions.get(name);
    }

    public ExpressionList parse(String latex) throws ParseException {
        return new ParserContext(this, latex).parseAll();
    }
}
