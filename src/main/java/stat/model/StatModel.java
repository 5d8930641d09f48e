/*
 * A read-only view of the STAT mode state that exposes just the regression type.
 */
package stat.model;

import app.stats.regression.RegressionType;

/**
 * The data model of STAT mode: the regression type its data table is entered for. The STAT
 * presenter supplies it (CalculatorContract.Presenter.getResult()).
 */
public interface StatModel {

    RegressionType getRegressionType();
}
