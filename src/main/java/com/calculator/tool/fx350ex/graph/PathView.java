/*
 * Draws one straight line from the top-left padding corner. Outside the layout editor nothing is
 * drawn until setPathPaint supplies a paint; in the editor, the two-argument constructor creates a
 * red 5 px paint for the preview.
 */
package com.calculator.tool.fx350ex.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.soltavik.common.utils.UnitUtils;

/**
 * Draws a line from the top-left padding corner towards the bottom-right.
 */
public class PathView extends View {
    private Path path = new Path();
    private Paint paint;
    public PathView(Context context) {
        super(context);
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            paint = new Paint();
            paint.setStrokeWidth(5f);
            paint.setColor(Color.RED);
        }
    }

    public PathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            // The end point subtracts both paddings from the width and height, so it matches the
            // bottom-right padding corner only when left and top padding are zero.
            canvas.drawLine(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom(), paint);
        } else {
            if (paint != null) {
                // rewind empties the path but keeps its storage for reuse on each frame.
                path.rewind();
                path.moveTo(getPaddingLeft(), getPaddingTop());
                path.lineTo(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
                canvas.drawPath(path, paint);
            }
        }
    }

    public void setPathPaint(Paint paint) {
        // Copies the given paint and forces stroke style, a 5 dp width and round caps on the copy,
        // leaving the caller's paint unchanged.
        this.paint = new Paint(paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(UnitUtils.dpToPx(getContext(), 5));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        invalidate();
    }
}
