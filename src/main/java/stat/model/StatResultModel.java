/*
 * Holds one regression type, fixed when the object is constructed and returned unchanged; the
 * constructor does not reject null.
 */
package stat.model;

import app.stats.regression.RegressionType;

/**
 * The STAT model the presenter holds: the chosen regression type, SINGLE_VAR for 1-VAR data.
 */
public class StatResultModel implements StatModel {

    private final RegressionType regressionType;

    public StatResultModel(RegressionType regressionType) {
        this.regressionType = regressionType;
    }

    @Override
    public RegressionType getRegressionType() {
        return regressionType;
    }
}
