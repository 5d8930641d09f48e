/*
 * Reads one LaTeX string left to right into an ExpressionList, keeping the read position in a
 * field that every helper advances. parseAll dispatches on the character at the position:
 * backslash commands go to a registered BaseFunction or the built-in switch; braces and ^ read an
 * operand, parsed recursively in a new context; |, digits, letters and operator characters map
 * straight to tokens. The Parser methods let a BaseFunction pull its operands from the same
 * position. Unreadable input throws ParseException, and the partly built list is discarded.
 */
package com.latex.parser;

import app.calc.operator.OperatorFactory;
import app.calc.operator.OperatorFactory2;
import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import app.math.token.MathToken;
import c.f.a.format.NumberFormatter;
import calc.parse.function.FunctionFactory;
import calc.parse.token.BracketFactory;
import math.symbolic.core.ConstantFactory;
import math.symbolic.core.VariableRegistry;

import com.latex.error.ParseException;

import java.util.Arrays;

/**
 * One pass over a piece of LaTeX: the text, the read position and the parser whose functions
 * the commands are looked up in.
 */
public class ParserContext implements Parser {
    private final LatexParser latexParser;
    private final String text;
    /**
     * Index of the next unread character; it starts at 0 and only moves forward.
     */
    private int position;
    /**
     * True between the opening and the closing bar of |x|.
     */
    private boolean insideAbs;

    public ParserContext(LatexParser latexParser, String text) {
        this.latexParser = latexParser;
        this.text = text;
    }

    public LatexParser getLatexParser() {
        return latexParser;
    }

    public Operand nextOperand() throws ParseException {
        // Reads through the Parser method with this context as the target, so the position
        // advances here.
        return readOperand(this);
    }

    @Override
    public Operand readOperand(ParserContext context) throws ParseException {
        // Both Parser methods act on the context they are given, not on this one.
        return context.readOperand();
    }

    @Override
    public Operand readGroup(ParserContext context, char open, char close) throws ParseException {
        return context.readGroup(open, close);
    }

    private Operand readOperand() throws ParseException {
        // Leading spaces are skipped, so \frac 1 2 reads the operands 1 and 2.
        skipSpaces();
        if (position >= text.length()) {
            throw new ParseException("Missing argument at the end of " + text);
        }
        char c = text.charAt(position);
        // A braced argument gives the text inside the outermost braces, e.g. {a+{b}} gives a+{b}.
        if (c == '{') {
            return new Operand(readBalanced('{', '}'));
        }
        // A command argument keeps its backslash, e.g. \pi, so parsing the operand later runs it
        // as a command.
        if (c == '\\') {
            int start = position;
            readCommandName();
            return new Operand(text.substring(start, position));
        }
        // Any other single character is the whole argument, e.g. the 2 in x^2 or in \sqrt2.
        position++;
        return new Operand(String.valueOf(c));
    }

    private Operand readGroup(char open, char close) throws ParseException {
        skipSpaces();
        // Nothing beyond the spaces is consumed unless the next character is open.
        if (position < text.length() && text.charAt(position) == open) {
            return new Operand(readBalanced(open, close));
        }
        return null;
    }

    /**
     * Reads from the open character at the position to its matching close character and gives
     * the text between them.
     */
    private String readBalanced(char open, char close) throws ParseException {
        int depth = 0;
        // start is just past the open character, which sits at position when this is called.
        int start = position + 1;
        for (int i = position; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                // The character after a backslash is skipped, so \{ and \} do not change the
                // depth.
                i++;
            } else if (c == open) {
                depth++;
            } else if (c == close) {
                depth--;
                // Depth returns to zero only at the close matching the first open: in {a{b}c}d the
                // read stops before d and gives a{b}c.
                if (depth == 0) {
                    position = i + 1;
                    return text.substring(start, i);
                }
            }
        }
        // Running off the end with depth above zero means the group never closed.
        throw new ParseException("No closing " + close + " in " + text);
    }

    /**
     * Reads the name after a backslash: a run of letters, or one other character.
     */
    private String readCommandName() throws ParseException {
        position++;
        if (position >= text.length()) {
            throw new ParseException("Backslash at the end of " + text);
        }
        int start = position;
        // Letter names run to the first non-letter, so \sin2 gives sin; other names are one
        // character, such as the comma of \, or the brace of \{.
        if (Character.isLetter(text.charAt(position))) {
            while (position < text.length() && Character.isLetter(text.charAt(position))) {
                position++;
            }
        } else {
            position++;
        }
        return text.substring(start, position);
    }

    private void skipSpaces() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    /**
     * The tokens of the whole text.
     */
    public ExpressionList parseAll() throws ParseException {
        ExpressionList list = new ExpressionList();
        while (true) {
            skipSpaces();
            if (position >= text.length()) {
                // An empty or all-space string gives an empty list.
                return list;
            }
            char c = text.charAt(position);
            if (c == '\\') {
                readCommand(list);
            } else if (c == '{') {
                // A bare group is parsed alone and spliced in, so its braces add no brackets:
                // {1+2}*3 gives the tokens of 1+2*3.
                list.addAll(readOperand().toExpression(this));
            } else if (c == '^') {
                position++;
                Operand exponent = readOperand();
                // x^2 becomes x, the power operator and 2 in superscript brackets; an operand is
                // one character or one group, so x^23 puts only 2 in the exponent.
                list.add(OperatorFactory2.powerOperator());
                list.add(BracketFactory.createSuperscriptOpen());
                list.addAll(exponent.toExpression(this));
                list.add(BracketFactory.createSuperscriptClose());
            } else if (c == '|') {
                position++;
                // Bars alternate across the whole text, a bar closing whenever one is open, so
                // |a|+|b| gives Abs(a)+Abs(b).
                insideAbs = !insideAbs;
                addAbsBar(list, insideAbs);
            } else {
                position++;
                list.add(readCharacter(c));
            }
        }
    }

    private MathToken readCharacter(char c) throws ParseException {
        // Each digit is its own token; 12 is two digit tokens in a row.
        if (c >= '0' && c <= '9') {
            return NumberFormatter.digitToGlyph(c);
        }
        // Character.isLetter also accepts letters of other alphabets, such as a Greek letter typed
        // directly.
        if (Character.isLetter(c)) {
            return letter(String.valueOf(c));
        }
        switch (c) {
            case '.':
                return TokenFactory.decimalPoint();
            case '+':
                return OperatorFactory2.plusOperator();
            case '-':
                return OperatorFactory2.subtractOperator();
            case '*':
                return OperatorFactory2.multiplyOperator();
            case '/':
                return OperatorFactory2.divideOperator();
            case '!':
                return OperatorFactory2.factorialOperator();
            case '%':
                return OperatorFactory2.percentOperator();
            case '=':
                return OperatorFactory.createEqual();
            case '<':
                return OperatorFactory.createLessThan();
            case '>':
                return OperatorFactory.createGreaterThan();
            // Square brackets read as round ones.
            case '(':
            case '[':
                return BracketFactory.createOpenParen();
            case ')':
            case ']':
                return BracketFactory.createCloseParen();
            case ',':
                // Fully qualified because the imported TokenFactory is the class in
                // app.calc.token.
                return app.math.token.TokenFactory.createSeparator();
            default:
                throw new ParseException("Unexpected '" + c + "' in " + text);
        }
    }

    /**
     * e is Euler's number and i the imaginary unit; the calculator's variable letters are its
     * variables; any other letter is a symbol of its own.
     */
    private static MathToken letter(String name) {
        if (name.equals("e")) {
            return ConstantFactory.createEuler();
        }
        if (name.equals("i")) {
            return ConstantFactory.createImaginary();
        }
        // Checked before the symbol fallback, so a variable letter always gives the calculator's
        // variable token.
        if (Arrays.asList(VariableRegistry.VARIABLE_NAMES).contains(name)) {
            return VariableRegistry.getVariable(name);
        }
        // Any letter that is neither constant nor variable becomes a symbol with that name.
        return ConstantFactory.ofName(name);
    }

    private void readCommand(ExpressionList list) throws ParseException {
        String name = readCommandName();
        BaseFunction function = latexParser.getFunction(name);
        if (function != null) {
            // Registered functions take precedence over the switch; each occurrence is parsed by
            // its own clone, reading its arguments from the current position.
            list.addAll(((BaseFunction) function.clone()).parse(this));
            return;
        }
        switch (name) {
            case "left":
            case "right":
                // \left( and \right) give plain brackets, as the size commands change only how
                // LaTeX typesets them.
                readDelimiter(list, name.equals("left"));
                return;
            // Spacing commands add no token; a backslash followed by a space has the
            // single-character name " ".
            case ",":
            case ";":
            case ":":
            case "!":
            case " ":
            case "quad":
            case "qquad":
                return;
            case "cdot":
            case "times":
                list.add(OperatorFactory2.multiplyOperator());
                return;
            case "div":
                list.add(OperatorFactory2.divideOperator());
                return;
            case "le":
            case "leq":
                list.add(OperatorFactory.createLessOrEqual());
                return;
            case "ge":
            case "geq":
                list.add(OperatorFactory.createGreaterOrEqual());
                return;
            case "ne":
            case "neq":
                list.add(OperatorFactory.createNotEqual());
                return;
            case "lt":
                list.add(OperatorFactory.createLessThan());
                return;
            case "gt":
                list.add(OperatorFactory.createGreaterThan());
                return;
            case "pi":
                list.add(ConstantFactory.createPi());
                return;
            case "infty":
                list.add(ConstantFactory.createInfinity());
                return;
            // \partial becomes a symbol named partial.
            case "partial":
                list.add(ConstantFactory.ofName("partial"));
                return;
            // Hyperbolic functions have their own factory methods; the rest share byName with the
            // command name, e.g. arcsin.
            case "sinh":
                readFunctionArgument(list, FunctionFactory.sinh());
                return;
            case "cosh":
                readFunctionArgument(list, FunctionFactory.cosh());
                return;
            case "tanh":
                readFunctionArgument(list, FunctionFactory.tanh());
                return;
            case "sin":
            case "cos":
            case "tan":
            case "cot":
            case "sec":
            case "csc":
            case "arcsin":
            case "arccos":
            case "arctan":
            case "ln":
            case "log":
                readFunctionArgument(list, FunctionFactory.byName(name));
                return;
            default:
                // Any other command, such as a Greek letter other than \pi, is refused.
                throw new ParseException("Unknown command \\" + name + " in " + text);
        }
    }

    /**
     * A function followed by a bracket takes the bracket as its argument list; otherwise its
     * next argument is put in brackets for it.
     */
    private void readFunctionArgument(ExpressionList list, MathToken function) throws ParseException {
        list.add(function);
        skipSpaces();
        // \sin(x) or \sin\left(x\right) leaves the bracket for parseAll to read next, also after
        // spaces since those were skipped; \sin x or \sin{x+1} gets brackets added around one
        // operand.
        if (text.startsWith("(", position) || text.startsWith("\\left", position)) {
            return;
        }
        list.add(BracketFactory.createOpenParen());
        // Only one operand is wrapped, so \sin x+1 gives sin(x)+1.
        list.addAll(readOperand().toExpression(this));
        list.add(BracketFactory.createCloseParen());
    }

    /**
     * A bar of |x|: x is read as Abs(x), as the Abs key puts it.
     */
    private static void addAbsBar(ExpressionList list, boolean opening) {
        if (opening) {
            // The Abs token goes before the opening bracket only; a closing bar adds just the
            // bracket.
            list.add(FunctionFactory.abs());
        }
        list.add(opening ? BracketFactory.createOpenParen() : BracketFactory.createCloseParen());
    }

    /**
     * The delimiter after \left or \right: a bracket, a bar of an absolute value, or "." for none.
     */
    private void readDelimiter(ExpressionList list, boolean opening) throws ParseException {
        skipSpaces();
        if (position >= text.length()) {
            // \left or \right at the very end has no delimiter to read.
            throw new ParseException("Missing delimiter in " + text);
        }
        char c = text.charAt(position);
        if (c == '\\') {
            String name = readCommandName();
            // \{ and \} are accepted and become round brackets; any other named delimiter, \|
            // included, is refused.
            if (!name.equals("{") && !name.equals("}")) {
                throw new ParseException("Unknown delimiter \\" + name + " in " + text);
            }
        } else {
            position++;
            if (c == '.') {
                // \left. or \right. marks an invisible side and adds nothing.
                return;
            }
            if (c == '|') {
                // \left| and \right| give an absolute value directly and do not toggle insideAbs,
                // so a plain | inside still opens a new one.
                addAbsBar(list, opening);
                return;
            }
        }
        // Any other character is not checked: \left gives an opening and \right a closing bracket,
        // whatever follows them.
        list.add(opening ? BracketFactory.createOpenParen() : BracketFactory.createCloseParen());
    }
}
