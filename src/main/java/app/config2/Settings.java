/*
 * Declares the graph view's options: grid kind, visibility of axes, grid and labels, the parameter
 * and polar ranges, and the colour theme. getValues and getXmlNode only return getTheme().
 */
package app.config2;

import app.graph.compat.XmlNode;

/**
 * Graph settings, applied by the graph view.
 */
public interface Settings {

    /**
     * True for the cartesian grid, false for the scaled one.
     */
    boolean useCartesianGrid();

    boolean isShowAxes();

    boolean isShowGrid();

    boolean isShowLabels();

    /**
     * Range of the parameter t of parametric graphs.
     */
    double getParamMin();

    /**
     * AppSettings defaults the parameter range to 0 through 2π.
     */
    double getParamMax();

    /**
     * Range of the angle of polar graphs.
     */
    double getPolarMin();

    /**
     * AppSettings defaults the polar range to 0 through 2π.
     */
    double getPolarMax();

    /**
     * Colours of the graph screen.
     */
    XmlNode getTheme();

    /**
     * The graph colours under the names the function list and the equation export use.
     */
    default XmlNode getValues() {
        return getTheme();
    }

    default XmlNode getXmlNode() {
        return getTheme();
    }
}
