/*
 * Enum of the fixed calculator modes, each carrying a title and a description string resource and,
 * for some, a formula resource. It implements CalcMode2 by resolving these ids against a Context.
 * getName returns the constant name, which ModeRegistry.findMode matches against.
 */
package app.mode;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

public enum CalcMode implements CalcMode2 {
    COMPUTE(R.string.mode_math_title, R.string.desc_compute_mode),
    COMPLEX(R.string.mode_complex_title, R.string.desc_complex_mode,
            R.string._544632677977807669883278857766698283),
    STAT(R.string.mode_statistical_title, R.string.desc_stat_mode, R.string.title_formula_category_8),
    BASE_N(R.string.mode_base_n_title, R.string.desc_base_n_mode),
    TABLE(R.string.mode_table_title, R.string.desc_table_mode),
    MATRIX(R.string.mode_matrix_title, R.string.desc_matrix_mode, R.string.title_formula_category_7),
    VECTOR(R.string.mode_vector_title, R.string.desc_vector_mode);

    private final int titleRes;
    private final int descriptionRes;
    /**
     * Not final, because the two-argument constructor leaves it at 0, and 0 is then what
     * getFormulaId returns.
     */
    private int formulaRes;

    CalcMode(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    CalcMode(int titleRes, int descriptionRes, int formulaRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.formulaRes = formulaRes;
    }

    @Override
    public String getName() {
        // Returns the constant name, such as "STAT", so a lookup by name succeeds only with
        // exactly this spelling.
        return name();
    }

    public String loadTitle(Context context) {
        return context.getString(titleRes);
    }

    @Override
    public int getFormulaId() {
        return formulaRes;
    }

    public String loadDescription(Context context) {
        return context.getString(descriptionRes);
    }

    /**
     * Resolves the same resource as loadTitle, so both return identical text.
     */
    public String loadTitleText(Context context) {
        return context.getString(titleRes);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return loadDescription(context);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return loadTitle(context);
    }
}
