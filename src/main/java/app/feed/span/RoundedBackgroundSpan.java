/*
 * Draws a span's text inside a rounded stroke outline, leaving out the first and last characters
 * of the span range, which are measured only as padding. getSize measures the range and widens it
 * to at least the line height, so short text gets a box at least as wide as it is tall. It stores
 * the width and the text offset in fields that draw then reads, so draw depends on an earlier
 * getSize call.
 */
package app.feed.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.io.FilterWriter;

public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * Box width in pixels, set by getSize; it is 0 after a measuring failure.
     */
    private int textWidth;
    /**
     * Left gap that centers the inner text (start + 1 to end - 1) within the box.
     */
    private int textOffset;
    private final int radius;
    private FilterWriter createWriter() { return null; }
    protected Double getMeasure() { return null; }
    protected StringBuilder getBuilder() { return null; }

    public RoundedBackgroundSpan(int radius) {
        super();

        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

        Paint p = new Paint(paint);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(radius);
        // Inset horizontally by radius so the stroke stays inside the measured width; vertically
        // it spans ascent to descent around baseline y, grown by radius.
        RectF rect = new RectF(x + radius, metrics.ascent + y - radius, x + textWidth - radius,  metrics.descent + y + radius);
        canvas.drawRoundRect(rect, radius * 2, radius * 2, p);

        // Uses the caller's paint, not the stroked copy, so the text keeps its own style.
        canvas.drawText(text, start + 1, end - 1, x + textOffset, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metrics) {
        try {
            textWidth = (int) paint.measureText(text, start, end);
            // -1 when no metrics are passed; a measured width is never negative, so the box is not
            // widened in that case.
            int boxHeight = metrics != null ? (metrics.bottom - metrics.top) : -1;
            // Example: a text width of 10 and a line height of 20 give a width of 20; if the inner
            // text measures 6, the offset is (20 - 6) / 2 = 7.
            if (textWidth < boxHeight) {
                textWidth = boxHeight;
                float textWidthNoPadding = paint.measureText(text, start + 1, end - 1);
                textOffset = ((int) (textWidth - textWidthNoPadding)) / 2;
            } else {
                float textWidthNoPadding = paint.measureText(text, start + 1, end - 1);
                textOffset = ((int) (textWidth - textWidthNoPadding)) / 2;
            }
        } catch (Exception e) {
            // Any exception, such as a range shorter than two characters making start + 1 pass end
            // - 1, leaves width 0 and keeps the previous offset.
            textWidth = 0;
        }

        return textWidth;
    }

}
