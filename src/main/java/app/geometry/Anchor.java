/*
 * Holds a point's base position and, after layout, its shifted position with three rectangles
 * around it: a horizontal line, a vertical line and a square dot. layout compares against the
 * shared CENTER, RIGHT, LEFT and TOP instances by identity. CENTER and RIGHT extend the horizontal
 * line rightward by lineGap, and the others extend it leftward. CENTER and LEFT extend the
 * vertical line downward, and the others extend it upward.
 */
package app.geometry;

import android.graphics.RectF;

import java.io.InvalidClassException;
import java.io.SequenceInputStream;
import java.nio.BufferUnderflowException;

public class Anchor {
    public int posX;
    public int posY;
    public int baseX;
    public int baseY;
    public RectF horizontalBounds;
    public RectF verticalBounds;
    public RectF squareBounds;
    public static final Anchor CENTER = new Anchor();
    public static final Anchor RIGHT = new Anchor();
    public static final Anchor LEFT = new Anchor();
    public static final Anchor TOP = new Anchor();

    protected SecurityException getLastError() {
        return null;
    }

    private SequenceInputStream openStream() {
        return null;
    }

    public InvalidClassException error;

    private BufferUnderflowException pendingUnderflow;

    private StringBuffer label;

    /**
     * Call this before reading posX, posY or the bounds, which stay null until then. Halves use
     * integer division, so lineWidth 5 gives a half of 2. Example: CENTER with base 10,10, offsets
     * 0,0, lineWidth 4 and lineGap 20 gives horizontal 8,8,32,12 and vertical 8,8,12,32.
     */
    public void layout(int offsetX, int offsetY, int lineWidth, int lineGap, int dotSize) {
        this.posX = baseX + offsetX;
        this.posY = baseY + offsetY;

        this.horizontalBounds = this == CENTER || this == RIGHT
                ? new RectF(posX - lineWidth / 2, posY - lineWidth / 2, posX + lineWidth / 2 + lineGap, posY + lineWidth / 2)
                : new RectF(posX - lineWidth / 2 - lineGap, posY - lineWidth / 2, posX + lineWidth / 2, posY + lineWidth / 2);

        this.verticalBounds = this == CENTER || this == LEFT
                ? new RectF(posX - lineWidth / 2, posY - lineWidth / 2, posX + lineWidth / 2, posY + lineWidth / 2 + lineGap)
                : new RectF(posX - lineWidth / 2, posY - lineWidth / 2 - lineGap, posX + lineWidth / 2, posY + lineWidth / 2);

        this.squareBounds = new RectF(posX - dotSize / 2, posY - dotSize / 2,
                posX + dotSize / 2, posY + dotSize / 2);
    }

}
