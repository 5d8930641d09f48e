/*
 * Callback that DirectionButton calls on each move and on release, only while the current
 * direction has a text.
 */
package com.calculator.tool.fx350ex.view.dragbutton;

import android.view.View;

/**
 * Hears a DirectionButton: while the finger moves (click false) and when it is lifted (click
 * true), with the text of the direction it has moved to.
 */
public interface DragListener {
    boolean onDrag(View v, DragData draggedData, String selected, boolean click);
}
