package app.result;

import java.util.ArrayList;

import org.e.c.l.z;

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
    ArrayList<z> getSolutions();
}
