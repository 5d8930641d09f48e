/*
 * Generic one-method conversion from an input type to an output type.
 */
package app.export;

/**
 * Turns an input (an expression, a view) into an exported form (text, a file).
 */
public interface Exporter<I, O> {
    O export(I input);
}
