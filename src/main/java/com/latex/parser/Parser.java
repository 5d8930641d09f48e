package com.latex.parser;

import com.latex.error.ParseException;

/**
 * Reads the arguments of a LaTeX command from a context.
 */
public interface Parser {
    /**
     * The next argument: a braced group, a command or a single character.
     */
    Operand readOperand(ParserContext context) throws ParseException;

    /**
     * The optional group between open and close (as the [n] of \sqrt[n]{x}), or null, reading
     * nothing, when the input does not go on with open.
     */
    Operand readGroup(ParserContext context, char open, char close) throws ParseException;
}
