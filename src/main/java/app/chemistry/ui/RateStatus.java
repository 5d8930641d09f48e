/*
 * Filters a list of equations by the species typed into two query fields. search turns both
 * queries into coefficient-free species and cuts each equation's text once, at its first "=" or
 * "→". It keeps, in list order, the equations whose left side holds every queried reactant and
 * whose right side holds every queried product. queries needs at least two non-null entries.
 */
package app.chemistry.ui;

import app.chemistry.EquationSource;
import app.chemistry.data.Equation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The equation search: an equation matches when every species typed in the reactants field stands
 * on its left side and every species typed in the products field on its right side. Species are
 * compared without their coefficients ("2H2O" is H2O); a field's species are split at spaces, "+"
 * and ",". With both fields empty every equation matches.
 */
public class RateStatus<T extends Equation> implements EquationSource<T> {
    /**
     * Kept as given, so later changes to the list show in later searches.
     */
    private final List<T> equations;

    public RateStatus(List<T> equations) {
        this.equations = equations;
    }

    @Override
    public List<T> search(String[] queries) {
        List<String> reactants = species(queries[0], "[\\s+,]+");
        List<String> products = species(queries[1], "[\\s+,]+");
        List<T> results = new ArrayList<>();
        for (T equation : equations) {
            // The data writes "=" between the sides; an arrow is taken too.
            String[] sides = equation.getEquation().split("=|→", 2);
            // Since && binds before ||, an empty products query matches any right side. A
            // non-empty one needs a right side. Duplicates collapse in the set, so "H2 H2" needs
            // H2 only once. Example: "2H2 + O2 = 2H2O" splits into left {H2, O2}, which contains
            // the reactants query "H2".
            if (new HashSet<>(species(sides[0], "\\+")).containsAll(reactants)
                    && (products.isEmpty() || sides.length > 1
                    && new HashSet<>(species(sides[1], "\\+")).containsAll(products))) {
                results.add(equation);
            }
        }
        return results;
    }

    /**
     * The species of a text split at the separators, each without its leading coefficient.
     */
    private static List<String> species(String text, String separators) {
        List<String> species = new ArrayList<>();
        for (String part : text.trim().split(separators)) {
            // Only leading digits go, so "2H2O" becomes "H2O". A part made only of digits, or one
            // left empty by a leading separator, is dropped.
            String name = part.trim().replaceFirst("^\\d+", "");
            if (!name.isEmpty()) species.add(name);
        }
        return species;
    }
}
