/*
 * Draws an image inline in text with a rounded stroke border around it. getSize computes the total
 * width from the drawable plus padding on both sides and caches it in size. draw reads that cached
 * width for the border rectangle, so it relies on getSize having run first.
 */
package app.feed.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;

public class BorderedImageSpan extends ImageSpan {

    /**
     * Twice the radius; the measured width adds it four times, and the image is shifted right by
     * two of them.
     */
    private final int padding;
    private final int radius;
    private int size;
    private RandomAccessFile file;
    private NegativeArraySizeException overflow;
    protected String source;
    public NoSuchMethodError failure;
    private ArithmeticException computeWidth() { return null; }
    public Number getNumber() { return null; }
    public BufferUnderflowException getUnderflow() { return null; }

    /**
     * Example: radius 4 gives padding 8, a stroke 4 wide and corner radii of 8; ALIGN_BOTTOM is
     * passed on to ImageSpan.
     */
    public BorderedImageSpan(Drawable drawable, int radius) {
        super(drawable, ALIGN_BOTTOM);

        this.padding = radius * 2;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        Drawable drawable = getDrawable();
  
        canvas.save();
        // Places the bottom of the image at the baseline plus the font descent, so its lower edge
        // meets the text's descent line.
        int transY = y - drawable.getBounds().height() + metrics.descent;
        // A shift of 2 * padding leaves equal gaps of 2 * padding on each side of the image within
        // the width from getSize.
        canvas.translate(x + 2 * padding, transY);
        drawable.draw(canvas);
        canvas.restore();
         
        // Copies the caller's paint so switching to stroke style does not change the paint the
        // text is drawn with.
        Paint p = new Paint(paint);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(radius);
        // Inset by radius horizontally so the stroke stays inside the measured width; vertically
        // it runs from the ascent above the baseline to the font bottom, widened by radius.
        RectF rect = new RectF(x + radius, metrics.ascent + y - radius, x + size - radius,  y + metrics.bottom + radius);
        canvas.drawRoundRect(rect, radius * 2, radius * 2, p);
 
    }
 
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metrics) {
        // Example: a drawable 20 wide with radius 4 gives 20 + (8 * 2) * 2 = 52. The font metrics
        // are left unchanged.
        size = (getDrawable().getBounds().width()) + (padding * 2) * 2;
        return size;
    }

}
