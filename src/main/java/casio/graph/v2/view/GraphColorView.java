/*
 * Draws one diagonal stroke from the padded top-left corner as a sample of the paint given to
 * setPathPaint. Nothing is drawn before that call, except in the layout editor, where the
 * attribute constructor supplies a red paint.
 */
package casio.graph.v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.nio.BufferOverflowException;

public class GraphColorView extends View
{

	/**
	 * Stays null until setPathPaint; outside edit mode, onDraw draws nothing while it is null.
	 */
	private Paint paint;
	private Path path = new Path();
	
	public GraphColorView(Context context)
	{
		super(context);
	}

	public GraphColorView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (isInEditMode())
		{
			paint = new Paint();
			paint.setStrokeWidth(5);
			paint.setColor(Color.RED);
		}
	}

	public GraphColorView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	private BufferOverflowException bufferOverflow()
	{
		return null;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		if (isInEditMode())
			canvas.drawLine(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom(), paint);
		else if (paint != null)
		{
			// Clears the reused path so each frame holds only one segment.
			path.rewind();
			path.moveTo(getPaddingLeft(), getPaddingTop());
			path.lineTo(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
			canvas.drawPath(path, paint);
		}
	}
	
	public void setPathPaint(Paint paint)
	{
		// Copies the caller's paint so that forcing STROKE leaves the caller's paint unchanged;
		// invalidate then redraws with the copy.
		this.paint = new Paint(paint);
		this.paint.setStyle(Style.STROKE);
		invalidate();
	}

}
