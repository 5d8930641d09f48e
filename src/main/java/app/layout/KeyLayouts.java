/*
 * Static factories that build fixed key layouts from R.id button ids. In each layout, every row of
 * ids is matched by a kinds row of the same length at the same index, and there is one weight per
 * row. Weights come from Metrics. Each call builds new arrays, so changes a caller makes to one
 * layout's arrays do not reach layouts returned by later calls.
 */
package app.layout;

import app.ui.button.KeyKind;

import com.calculator.tool.fx350ex.R;

import java.io.BufferedInputStream;

import static app.ui.button.KeyKind.alpha;
import static app.ui.button.KeyKind.clear;
import static app.ui.button.KeyKind.direction;
import static app.ui.button.KeyKind.main;
import static app.ui.button.KeyKind.operator;
import static app.ui.button.KeyKind.secondary;
import static app.ui.button.KeyKind.shift;

/**
 * Key Layouts.
 */
public class KeyLayouts {
    private BufferedInputStream stream;

    /**
     * Three rows of five, five and four keys. Every row is weighted Metrics.small, which is 1.25 ×
     * 0.8 = 1.0. Shift and alpha head the first two rows and the arrow keys end them.
     */
    public static KeyLayout ti84Layout() {
        return new KeyLayout(new int[][]{
                {R.id.btn_shift, R.id.btn_ti84_mode, R.id.btn_delete, R.id.btn_left, R.id.btn_right},
                {R.id.btn_alpha, R.id.btn_ti84_var, R.id.btn_ti84_stat, R.id.btn_up, R.id.btn_down},
                {R.id.btn_ti84_math, R.id.btn_ti84_apps, R.id.btn_ti84_prgm, R.id.btn_vars},
        }, new KeyKind[][]{
                {shift, secondary, secondary, direction, direction},
                {alpha, secondary, secondary, direction, direction},
                {secondary, secondary, secondary, secondary},
        }, new float[]{Metrics.small, Metrics.small, Metrics.small});
    }

    /**
     * Six rows of four keys. The first three rows (shift, alpha, arrows, function keys) are
     * weighted small (1.0). The last three (digits, delete, clear, operators, equals) are weighted
     * large (1.25), a ratio of 1.25 : 1. Changing a row's key count means changing the kinds row
     * at the same index too.
     */
    public static KeyLayout standardLayout() {
        return new KeyLayout(new int[][]{
                {R.id.btn_shift, R.id.btn_alpha, R.id.btn_left, R.id.btn_right},
                {R.id.btn_calc, R.id.btn_defined_integrate, R.id.btn_up, R.id.btn_down},
                {R.id.btn_frac, R.id.btn_sqrt, R.id.btn_sin, R.id.btn_cos},
                {R.id.btn_eight, R.id.btn_nine, R.id.btn_delete, R.id.btn_clear},
                {R.id.btn_five, R.id.btn_six, R.id.btn_add, R.id.btn_subtract},
                {R.id.btn_two, R.id.btn_three, R.id.btn_multiply, R.id.btn_equals},
        }, new KeyKind[][]{
                {shift, alpha, direction, direction},
                {secondary, secondary, secondary, secondary},
                {secondary, secondary, secondary, secondary},
                {main, main, clear, clear},
                {main, main, operator, operator},
                {main, main, operator, operator},
        }, new float[]{Metrics.small, Metrics.small, Metrics.small, Metrics.large, Metrics.large, Metrics.large});
    }

}
