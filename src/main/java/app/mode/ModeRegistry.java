/*
 * Catalogue of every selectable mode. It declares shared instances for polynomial equations of
 * degree 2 to 4, linear systems of 2 to 4 unknowns, each of the four inequality operators at
 * degrees 2 to 4, and an anonymous unit-converter mode. getAllModes gathers these, together with
 * all CalcMode constants, into one list that is built on first use, and findMode searches that
 * list by name.
 */
package app.mode;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.FileDescriptor;
import java.io.StreamTokenizer;
import java.nio.InvalidMarkException;
import java.util.ArrayList;
import java.util.Arrays;

public class ModeRegistry {

    /**
     * Formula id meaning no formula resource, matching the default 0 used by the mode classes.
     */
    private static final int MODE_NONE = 0;

    public static final PolynomialMode quadraticMode = new PolynomialMode(2, R.string._818565688265847367326981856584737978);
    public static final PolynomialMode cubicMode = new PolynomialMode(3, R.string._6785667367326981856584737978);
    /**
     * Without a second argument, getFormulaId returns 0 for this mode.
     */
    public static final PolynomialMode quarticMode = new PolynomialMode(4);

    public static final SystemEquationMode system2Mode = new SystemEquationMode(2, R.string._838983846977327970328487793276737869658232698185658473797883);
    public static final SystemEquationMode system3Mode = new SystemEquationMode(3);
    public static final SystemEquationMode system4Mode = new SystemEquationMode(4);

    public static final InequalityMode lessDeg2Mode = new InequalityMode(2, "<");
    public static final InequalityMode lessEqualDeg2Mode = new InequalityMode(2, "<=");
    public static final InequalityMode greaterDeg2Mode = new InequalityMode(2, ">", R.string._8185656882658473673273786981856584737978);

    public static final InequalityMode greaterEqualDeg2Mode = new InequalityMode(2, ">=");
    public static final InequalityMode lessDeg3Mode = new InequalityMode(3, "<");
    public static final InequalityMode lessEqualDeg3Mode = new InequalityMode(3, "<=");
    public static final InequalityMode greaterDeg3Mode = new InequalityMode(3, ">");
    public static final InequalityMode greaterEqualDeg3Mode = new InequalityMode(3, ">=");
    public static final InequalityMode lessDeg4Mode = new InequalityMode(4, "<");
    public static final InequalityMode lessEqualDeg4Mode = new InequalityMode(4, "<=");
    public static final InequalityMode greaterDeg4Mode = new InequalityMode(4, ">");
    public static final InequalityMode greaterEqualDeg4Mode = new InequalityMode(4, ">=");

    public InvalidMarkException pendingError;
    public FileDescriptor descriptor;
    private StreamTokenizer tokenizer;
    private Class registryClass;
    /**
     * Null until the first getAllModes call; afterwards every call returns this same list object.
     */
    private static ArrayList<CalcMode2> modeCache;

    /**
     * Mode with no formula, whose title and description both use the unit_converter string.
     */
    public static final CalcMode2 unitConverterMode = new CalcMode2() {
        @Override
        public String getName() {
            return "UnitConverter";
        }

        @Override
        public int getFormulaId() {
            return MODE_NONE;
        }

        @Override
        public CharSequence getDescription(Context context) {
            return context.getString(R.string.unit_converter);
        }

        @Override
        public CharSequence getTitle(Context context) {
            return context.getString(R.string.unit_converter);
        }
    };

    /**
     * Linear scan in list order that returns the first mode whose getName equals the given text,
     * or null if none matches. A null name throws NullPointerException from contentEquals.
     */
    public static CalcMode2 findMode(String name) {
        ArrayList<CalcMode2> modes = getAllModes();
        for (CalcMode2 mode : modes) {
            if (mode.getName().contentEquals(name)) {
                return mode;
            }
        }
        return null;
    }


    // Builds the list of all modes on first use and caches it.
    public static ArrayList<CalcMode2> getAllModes() {
        // Later calls skip the rebuild and return the cached list.
        if (modeCache != null) {
            return modeCache;
        }

        modeCache = new ArrayList<>();
        modeCache.addAll(Arrays.asList(CalcMode.values()));
        modeCache.addAll(Arrays.asList(quadraticMode, cubicMode, quarticMode));
        modeCache.addAll(Arrays.asList(system2Mode, system3Mode, system4Mode));
        // Within each degree the order is >, <, >=, <=, which differs from the declaration order.
        // The finished list holds 7 + 3 + 3 + 12 + 1 = 26 modes.
        modeCache.addAll(Arrays.asList(greaterDeg2Mode, lessDeg2Mode, greaterEqualDeg2Mode, lessEqualDeg2Mode));
        modeCache.addAll(Arrays.asList(greaterDeg3Mode, lessDeg3Mode, greaterEqualDeg3Mode, lessEqualDeg3Mode));
        modeCache.addAll(Arrays.asList(greaterDeg4Mode, lessDeg4Mode, greaterEqualDeg4Mode, lessEqualDeg4Mode));
        modeCache.add(unitConverterMode);

        return modeCache;
    }

}
