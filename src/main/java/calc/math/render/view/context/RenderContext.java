package calc.math.render.view.context;

import android.graphics.Paint;
import android.graphics.Typeface;

import app.math.render.RenderSettings;

/**
 * What every render node of one formula shares: the number settings, the base text size, the
 * typeface and colour, and the paddings derived from a font size.
 */
public class RenderContext {
    /**
     * Each key is a ratio of the size it is given: the first three give a padding for a font
     * size, HOR_SYMBOL_PADDING gives the padded width of a symbol from its width.
     */
    public enum PaddingKey {
        HOR_TEXT_PADDING(0.2f),
        VERT_TERM_PADDING(0.1f),
        MATRIX_COLUMN_PADDING(0.4f),
        HOR_SYMBOL_PADDING(1.1f);

        private final float ratio;

        PaddingKey(float ratio) {
            this.ratio = ratio;
        }
    }

    /**
     * Each script level scales the text by this factor.
     */
    private static final float SCRIPT_SCALE = 0.9f;

    private final RenderSettings settings;
    private final float textSize;
    private final Typeface typeface;
    private final int color;

    public RenderContext(RenderSettings settings, float textSize, Typeface typeface, int color) {
        this.settings = settings;
        this.textSize = textSize;
        this.typeface = typeface;
        this.color = color;
    }

    public RenderSettings getSettings() {
        return settings;
    }

    public int getPaddingValue(PaddingKey key, int size) {
        return Math.round(size * key.ratio);
    }

    /**
     * The text size in pixels at the given script level, never below 1.
     */
    public int getFontSize(int scriptLevel) {
        return Math.max(1, Math.round(textSize * (float) Math.pow(SCRIPT_SCALE, scriptLevel)));
    }

    public Paint createPaint(int fontSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        paint.setColor(color);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return paint;
    }
}
