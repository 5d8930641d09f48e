package app.chemistry;

import java.util.List;

/**
 * Something that can be searched with the texts of the search fields.
 */
public interface EquationSource<T> {

    /**
     * @param queries the reactants text first, then the products text
     * @return the matches, in a list the caller may change
     */
    List<T> search(String[] queries);
}
