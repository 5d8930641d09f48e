/*
 * Lists the regression models, each with an HTML-tagged description, a variable count and a
 * formula template. Only SINGLE_VAR has a count of 1 and a null template, so isSingleVariable is
 * true exactly when getTemplate returns null.
 */
package app.stats.regression;

public enum RegressionType {
    SINGLE_VAR("1-VAR (single variable)", 1, null),
    LINEAR_REG("A+BX (linear regression)", 2, "$a+$b*$x"),
    QUADRATIC_REG("A+BX+CX<sup><small>2</small></sup> (quadratic regression)", 2, "$a+$b*$x+$c*$x^2"),
    LOGARITHMIC_REG("A+B*ln(X) (logarithm regression)", 2, "$a+$b*ln($x)"),
    E_EXPONENTIAL_REG("Ae<sup><small>BX</small></sup> (e exponential regression)", 2, "$a*E^($b*$x)"),
    AB_EXPONENTIAL_REG("A*B<sup><small>X</small></sup> (ab exponential regression)", 2, "$a*$b^$x"),
    POWER_REG("A*X<sup><small>B</small></sup> (power regression)", 2, "$a*$x^$b"),
    INVERSE_REG("A+B/X (inverse regression)", 2, "$a+$b/$x");

    private final String description;
    private final int variableCount;
    /**
     * Uses "$a", "$b", "$c" and "$x" as placeholders. SimpleRegressionFormula strips every "$",
     * turning "$a+$b*$x" into "a+b*x" before parsing it.
     */
    private final String formulaTemplate;

    private RegressionType(String description,
                           int variableCount,
                           String formulaTemplate) {
        this.description = description;
        this.variableCount = variableCount;
        this.formulaTemplate = formulaTemplate;
    }

    public String getTemplate() {
        return this.formulaTemplate;
    }

    public boolean isSingleVariable() {
        return this.variableCount == 1;
    }

    public String getDescription() {
        return this.description;
    }
}
