package app.result;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Interface for representing results which include solutions
 *
 */
public interface SolutionResult extends Result {

    /**
     * Returns the list of solutions for the result
     *
     * @return the list of solutions
     */
    ArrayList<IExpr> getSolutions();
}
