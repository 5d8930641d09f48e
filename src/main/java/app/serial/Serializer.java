package app.serial;

import app.data.ExpressionList;

/**
 * serialize object
 *
 * @param <O> output
 */
public interface Serializer<O> {
    /**
     * Writes fromList into the given output; TokenSerializer always returns true.
     */
    boolean serialize(ExpressionList fromList, O to);
}
