/*
 * Checked exception the LaTeX parser throws, with a message naming the problem and the input text.
 */
package com.latex.error;

/**
 * LaTeX input that the parser cannot read.
 */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
