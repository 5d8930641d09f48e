package app.serial;

import app.data.ExpressionList;

/**
 * deserialize
 *
 * @param <I> input
 */
public interface Deserializer<I> {
    /**
     * Builds an ExpressionList from input of type I.
     */
    ExpressionList deserialize(I from);
}
