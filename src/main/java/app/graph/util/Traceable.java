package app.graph.util;

/**
 * A function y = f(x) that the tangent and trace overlays can follow.
 */
public interface Traceable {

    /**
     * f(x), NaN where it is undefined.
     */
    double evaluate(double x);
}
