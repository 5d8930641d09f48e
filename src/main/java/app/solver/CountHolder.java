/*
 * Holds one boxed count, marked transient, package-visible.
 */
package app.solver;

public class CountHolder {

    transient Integer count;
}
