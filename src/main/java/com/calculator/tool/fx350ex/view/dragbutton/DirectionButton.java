/*
 * A key that types one of up to five texts, depending on where the finger goes.
 * setDirectionTextMap supplies texts keyed by the KeyRows direction names; the middle one becomes
 * the view's own text, while onDraw paints the other four smaller at the edges. onTouchEvent
 * remembers the down point and, on every move and on release, picks a direction from the offset
 * and passes that direction's text to the DragListener.
 */
package com.calculator.tool.fx350ex.view.dragbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;

/**
 * A key with a text in the middle and up to four small ones at its edges (KeyRows): a tap types
 * the middle one, a drag towards an edge the one there.
 */
public class DirectionButton extends AppCompatTextView {
    private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HashMap<String, String> texts = new HashMap<>();
    private DragListener listener;
    private float downX;
    private float downY;

    public DirectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDirectionTextMap(HashMap<String, String> texts) {
        this.texts = texts;
        // DIRECTIONS[0] is "center", so the middle text becomes the TextView text; a map without
        // it gives null here.
        setText(texts.get(KeyRows.DIRECTIONS[0]));
    }

    public void setOnDragListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        edgePaint.setColor(getCurrentTextColor());
        // Edge texts are 60% of the main size and take its current color, so state-dependent text
        // colors carry over.
        edgePaint.setTextSize(getTextSize() * 0.6f);
        float w = getWidth();
        float h = getHeight();
        float line = edgePaint.getTextSize();
        // The edge text size serves as a margin: up sits one text height from the top, down a
        // third above the bottom, left and right one size in from the sides, lowered a third to
        // look centered.
        draw(canvas, "up", w / 2, line);
        draw(canvas, "down", w / 2, h - line / 3);
        draw(canvas, "left", line, h / 2 + line / 3);
        draw(canvas, "right", w - line, h / 2 + line / 3);
    }

    private void draw(Canvas canvas, String direction, float x, float y) {
        if (texts.get(direction) != null) canvas.drawText(texts.get(direction), x, y, edgePaint);
    }

    /**
     * The direction the finger has moved in, the middle while it is within the touch slop.
     */
    private String direction(float dx, float dy) {
        // Within the touch slop the move counts as a tap; beyond it the larger axis wins, e.g. dx
        // 30, dy -10 gives right, and a tie such as dx 20, dy -20 gives up.
        if (Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return "center";
        if (Math.abs(dx) > Math.abs(dy)) return dx > 0 ? "right" : "left";
        return dy > 0 ? "down" : "up";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                // Offsets are measured from the ACTION_DOWN point, not from the previous move.
                DragData data = new DragData(event.getX() - downX, event.getY() - downY);
                // A direction without a text gives null, and the listener is then not told; on
                // release the button is unpressed before the listener runs.
                String selected = texts.get(direction(data.dx, data.dy));
                if (up) setPressed(false);
                if (listener != null && selected != null) listener.onDrag(this, data, selected, up);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        // Any other action, such as a second pointer, goes to TextView's own handling.
        return super.onTouchEvent(event);
    }
}
