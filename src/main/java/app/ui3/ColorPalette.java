/*
 * Supplies a fixed table of gradient presets and two helpers. getPalette gives rows of an angle
 * followed by colours, getOrientationByAngle turns a row's angle into a GradientDrawable
 * direction, and isDark judges whether a set of colours is dark. Both helpers are static and keep
 * no state, so they can be called without an instance.
 */
package app.ui3;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.io.CharConversionException;

import static android.graphics.drawable.GradientDrawable.Orientation.BL_TR;
import static android.graphics.drawable.GradientDrawable.Orientation.BR_TL;
import static android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT;
import static android.graphics.drawable.GradientDrawable.Orientation.TL_BR;
import static android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM;
import static android.graphics.drawable.GradientDrawable.Orientation.TR_BL;

/**
 * The `ColorPalette` class serves as a data store for predefined gradient color schemes
 * and helpers to work with them.
 */
class ColorPalette {
    protected CharConversionException errorRef;

    /**
     * Retrieves a GradientDrawable.Orientation based on the provided angle.
     *
     * @param angle The angle in degrees for which to get the corresponding orientation.
     * @return A GradientDrawable.Orientation corresponding to the specified angle.
     */
    static GradientDrawable.Orientation getOrientationByAngle(int angle) {
        // Only the listed angles map to a specific orientation. -20 and -60 both give BR_TL, and
        // -225 and 225 both give TR_BL.
        switch (angle) {
            case -20:
            case -60:
                return BR_TL;
            case -225:
                return TR_BL;
            case 45:
                return BL_TR;
            case 90:
                return LEFT_RIGHT;
            case 135:
                return TL_BR;
            // 180 maps to TOP_BOTTOM rather than to a right-to-left direction, so rows with 180
            // fade from top to bottom.
            case 180:
                return TOP_BOTTOM;
            case 225:
                return TR_BL;
        }
        // Any angle not listed falls back here, including the 0, 15, 60 and 120 used in
        // getPalette, so those rows draw left to right just like 90.
        return LEFT_RIGHT;
    }

    /**
     * Checks whether the average brightness of the provided colors is at most 170.
     *
     * @param colors An array of color integers (in RGB format).
     * @return True if the average brightness is lower than or equal to 170, false otherwise.
     */
    static boolean isDark(int[] colors) {
        // Sums the brightness of each colour, then divides by the count to get the mean on a 0 to
        // 255 scale.
        float avg = 0; // average
        for (int color : colors) {
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            // Weights red 2, green 3 and blue 1 out of 6, so green counts most. Pure red gives
            // (255+255)/6 = 85, which is dark; white gives 255, which is not dark. Alpha is
            // ignored.
            avg += ((r + r + b + g + g + g) / 6f);
        }
        // With an empty array this is 0/0, which is NaN, and the NaN comparison below is false, so
        // no colours counts as not dark. colors must not be null.
        avg = avg / (float) colors.length;
        // The threshold is inclusive: a grey of 170 on every channel averages exactly 170 and
        // counts as dark.
        return avg <= 170;
    }

    private ArrayIndexOutOfBoundsException unusedIndexError() {
        return null;
    }

    /**
     * Returns a predefined palette of colors.
     * Each entry starts with a gradient angle followed by its colors.
     *
     * @return A 2D array of angles and color integers representing the color palette.
     */
    int[][] getPalette() {
        // Builds a fresh array on every call, so callers may change rows without affecting later
        // calls. Index 0 of each row is the angle for getOrientationByAngle, and the rest are
        // colour ints as used by android.graphics.Color. Rows differ in length, so read colours
        // from index 1 to the row's end and pass only that part to isDark, which would otherwise
        // treat the angle as a colour. For instance, {45, ...} yields BL_TR, while the many -225
        // rows yield TR_BL.
        return new int[][]{{45, -25954, -339772, -339772}, {0, -6189871, -277781}, {0, -339772, -11777},
                {90, -4910, -215393}, {0, -25954, -77841, -77841}, {120, -601243, -155515}, {0, -277781, -5848594},
                {0, -144399, -144399, -1646871}, {120, -6175491, -4003333}, {120, -2818951, -6887775},
                {120, -8062288, -7351308}, {0, -3155489, -1905680}, {120, -5848834, -622460}, {120, -210032, -2785557},
                {120, -2046980, -7420420}, {120, -1010693, -698516}, {120, -132101, -1315346},
                {90, -11555586, -16715010}, {90, -12326533, -13043241}, {90, -364390, -73408},
                {0, -13578288, -13432729}, {0, -5706262, -76061}, {0, -10557473, -4943670}, {0, -2975294, -67113},
                {135, -657414, -3944478}, {135, -10060054, -9024606}, {135, -131845, -1912381},
                {120, -7735298, -10049793}, {0, -140398, -3015169}, {0, -6778653, -5114673}, {0, -1326851, -2498856},
                {0, -6882364, -395898}, {180, -13961832, -16736515}, {0, -3302158, -592897}, {0, -13112134, -9261101},
                {0, -1328217, -3160072}, {0, -3605, -5447431}, {0, -3902987, -364083}, {0, -12007697, -9468202},
                {0, -86618, -659473}, {0, -1644048, -1117707}, {0, -5452818, -1576707}, {-20, -1450246, -262949},
                {0, -4071484, -2167587}, {0, -16014496, -12797294}, {0, -16726277, -16753686}, {90, -9114667, -6312730},
                {0, -9796170, -4536096}, {0, -6046227, -9858617}, {0, -6842896, -276268},
                {0, -5790005, -7763526, -7763526}, {0, -771257, -12240236}, {0, -16625467, -2867315},
                {0, -7810098, -9550366}, {0, -2510887, -6825503}, {0, -9426716, -1723702}, {15, -15510406, -8335161},
                {0, -63420, -20071}, {45, -7100977, -1773591}, {90, -12369085, -16777216}, {45, -7100977, -1773591},
                {90, -7143779, -16725505}, {90, -35444, -33101}, {90, -7958634, -10919580}, {0, -3698559, -2120327},
                {45, -7624022, -5338212}, {90, -510464, -404445}, {-20, -4775425, -14560003}, {-20, -9550366, -7810098},
                {-20, -2795320, -14364014}, {60, -5509930, -266858}, {0, -10521923, -6609942},
                {0, -16179137, -11306859}, {-20, -2238733, -349016, -349016}, {-20, -2314003, -6698596},
                {0, -792599, -1839361, -1839361}, {0, -3728017, -3107181}, {60, -6889766, -11482685},
                {0, -561054, -110186}, {0, -3881529, -2302497, -1315861}, {90, -5715270, -10665641},
                {60, -14077380, -12036765}, {-60, -15294331, -733121}, {-60, -42920, -1009639},
                {-20, -13936522, -11648138}, {-20, -16724564, -7480619}, {0, -12287509, -16466178},
                {0, -2435860, -2435860, -792599}, {45, -7909982, -3917264}, {0, -12287509, -16466178},
                {0, -1566325, -3675395}, {-20, -551772, -141635}, {60, -10177548, -4004452}, {0, -15738800, -397241},
                {90, -12929616, -12740162, -11128454}, {0, -14639873, -9903921}, {0, -4341016, -4341016, -1646871},
                {0, -1656448, -1389149}, {0, -14795662, -14795662, -14003560}, {0, -2760985, -20547, -3539009},
                {0, -6561443, -16718930}, {90, -1216864, -1274775}, {90, -15456, -20547}, {0, -3399538, -10021934},
                {0, -4980821, -15532041}, {90, -14403255, -11436124}, {-20, -237450, -26044}, {0, -2102797, -1},
                {90, -16720930, -261889}, {90, -404445, -45488}, {0, -11481985, -667392}, {90, -16068610, -11969793},
                {-20, -10395295, -6568509}, {0, -2127435, -4204034}, {90, -1216864, -1274775},
                {90, -2633012, -13614254}, {0, -2011219, -404445}, {0, -5102353, -9078273},
                {90, -4079263, -4079263, -2829135}, {90, -1280085, -8883211}, {0, -16745761, -16716612},
                {-225, -14621993, -393563}, {-225, -13838123, -3816961, -17725}, {-225, -13838123, -9728554, -7456809},
                {-225, -2097203, -7276092, -12979269}, {-225, -10641409, -4662017, -9716737},
                {-225, -5718017, -7844480}, {-225, -11374140, -5136385, -1269250}, {-225, -7521, -22113, -36454},
                {-225, -14491137, -14839839, -10330447}, {-225, -4796696, -689956}, {-225, -257, -2621442},
                {-225, -1835531, -6406}, {-225, -8527108, -4606235}, {-225, -3425588, -14319437},
                {-225, -4720421, -11491390}, {-225, -9402954, -7886887, -2165768},
                {-225, -8912942, -10315813, -14750465}, {-225, -5491996, -8840974, -12058113},
                {-225, -2818068, -11013428, -12216581}, {-225, -6358061, -11015694, -12200709},
                {-225, -12108933, -13269849, -13577538}, {-225, -10143845, -7836950, -10201146},
                {-225, -6011470, -2877326, -65434}, {-225, -8961358, -950017, -160807},
                {-225, -50004, -11129988, -13924667}, {-225, -64132, -7533677, -13494923},
                {-225, -64132, -8624939, -11746305}, {-225, -9835829, -1389320, -10070799},
                {-225, -12759423, -11054135, -9535501}};
    }
}
