package app.result;

import java.util.List;

import eval.error.SerialException;
import app.data.ExpressionList;
import app.graph.function.GraphFunction;

/**
 * Represents a list of results
 *
 */
public class ListResult extends CalculatorResult {

    /**
     * Unused
     */
    protected Number number;

    /**
     * Unused
     */
    private StringBuffer stringBuffer;

    /**
     * The result items
     */
    private List<GraphFunction> items;

    /**
     * Creates a new list result with the provided list items
     *
     * @param items the list of items
     */
    public ListResult(List<GraphFunction> items) {

        //Take a reference to list
        this.items = items;
    }

    /**
     * Returns the list items
     *
     * @return the list items
     */
    public List<GraphFunction> getItems() {
        // The list passed to the constructor is returned itself, so changes made by either side
        // show in both.
        return items;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getInputTerms() {
        // Items have no term form. Both term getters always throw SerialException, so callers must
        // use getItems instead.
        throw new SerialException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getOutputTerms() {
        throw new SerialException();
    }
}
