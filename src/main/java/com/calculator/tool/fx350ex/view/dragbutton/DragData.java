/*
 * Holds a drag's offset from the down point in pixels, positive dx to the right and positive dy
 * downward, as DirectionButton measures it.
 */
package com.calculator.tool.fx350ex.view.dragbutton;

/**
 * A drag over a DirectionButton: how far the finger moved from where it went down, in pixels.
 */
public class DragData {
    public final float dx;
    public final float dy;

    public DragData(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
