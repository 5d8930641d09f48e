package app.config2;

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

    double getParamMax();

    /**
     * Range of the angle of polar graphs.
     */
    double getPolarMin();

    double getPolarMax();
}
