/*
 * Holds an ExpressionList, a FormulaView laid out from it, and a Cursor, and builds a new
 * FormulaView whenever content, text size, typeface or zoom change. rebuild makes that layout from
 * current settings, clamps the cursor to the list's end and requests layout and a redraw.
 * onMeasure sizes the view from the layout; onDraw places the formula, draws the cursor line and,
 * when asked, scrolls it into view. With gestures enabled, touches pinch-zoom and move the cursor
 * to the tapped token, and a self-posting runnable blinks the cursor while it is enabled.
 */
package com.calculator.tool.fx350ex.view.display;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.config2.AppSettings;
import app.data.ExpressionList;
import app.math.layout.FormulaView;
import app.math.render.RenderSettings;
import app.ui4.ScrollView2;
import c.s.editor.Cursor;
import c.s.editor.EditorView;
import c.s.editor.ShareMenuHandler;
import calc.math.render.view.context.RenderContext;

import com.calculator.tool.fx350ex.R;

/**
 * Shows a token list as a laid-out formula (FormulaView) with a cursor at a token index. The list
 * given to setContent is kept, not copied, so whoever edits it and calls refresh sees it drawn.
 * It is also the formula display that ImageExporter renders. A long press offers the share and
 * export menu of its expression.
 */
public class DisplayView extends View implements EditorView {
    /**
     * Each zoom key press multiplies or divides by this: two zoom-ins give 1.21, and one zoom-in
     * followed by one zoom-out gives 1.0 again, up to float rounding.
     */
    private static final float ZOOM_STEP = 1.1f;

    /**
     * Never null: setContent and clear replace a null with a new empty list.
     */
    protected ExpressionList expression = new ExpressionList();
    /**
     * Replaced, never updated, by each rebuild; non-null from the constructor on, because rebuild
     * runs there.
     */
    private FormulaView formulaView;
    private final Cursor cursor = new Cursor();
    private boolean cursorEnable;
    private float textSize;
    /**
     * Multiplies textSize for rendering and for the line height; onReset sets it back to 1.
     * Pinching multiplies it with no bounds applied.
     */
    private float zoom = 1f;
    private Typeface typeface;
    private boolean zoomEnable;
    private boolean gestureEnable;
    /**
     * Set by setCursorIndex and setNeedsScrollToCursor, and cleared by the next onDraw that has a
     * scroll view, so one scroll happens per request, after the new position has been laid out.
     */
    private boolean needsScrollToCursor;
    /**
     * True once a pinch has scaled during the current touch sequence, so the finger lift that ends
     * the pinch does not also move the cursor.
     */
    private boolean scaled;
    private ScrollView2 scrollView;
    /**
     * Output displays put the formula at the right end.
     */
    protected boolean alignEnd;
    private final ScaleGestureDetector scaleDetector;
    private final Paint cursorPaint = new Paint();
    /**
     * Re-posts itself every blink interval until removed; setCursorEnable removes it before
     * posting, so repeated enables keep one loop.
     */
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            cursor.setVisible(!cursor.isVisible());
            invalidate();
            postDelayed(this, cursor.getBlinkInterval());
        }
    };

    public DisplayView(Context context) {
        this(context, null);
    }

    public DisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default is 20 sp converted to pixels; setTextSize later stores its argument in this
        // field without conversion.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics());
        typeface = AppSettings.getInstance(context).getTypeface();
        cursorPaint.setColor(getTextColor());
        // The stroke is a fourteenth of the text size and at least 1 px; 60 px of text gives about
        // 4.3 px.
        cursorPaint.setStrokeWidth(Math.max(1, textSize / 14));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // scaled stays false here, so a pinch while zoom is off does not block a tap from
                // moving the cursor.
                if (!zoomEnable) return false;
                scaled = true;
                // Factors multiply up over one pinch, and each step rebuilds the layout.
                zoom *= detector.getScaleFactor();
                rebuild();
                return true;
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showShareMenu();
                return true;
            }
        });
        // Builds the first FormulaView, so onMeasure, onDraw and onTouchEvent always find one.
        rebuild();
    }

    /**
     * The share, export and paste menu (ShareMenuHandler) at this display.
     */
    private void showShareMenu() {
        PopupMenu popup = new PopupMenu(getContext(), this);
        popup.inflate(R.menu.menu_share);
        popup.setOnMenuItemClickListener(new ShareMenuHandler(this));
        popup.show();
    }

    private int getTextColor() {
        // Read from the current theme on each call, falling back to black; recycle must come after
        // getColor.
        TypedArray array = getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int color = array.getColor(0, Color.BLACK);
        array.recycle();
        return color;
    }

    private RenderContext createRenderContext() {
        AppSettings settings = AppSettings.getInstance(getContext());
        // The first argument is a comma unless the dot decimal setting is on.
        RenderSettings renderSettings = new RenderSettings(
                settings.useDotDecimalSeparator() ? '.' : ',',
                settings.getDivisionSign(),
                settings.getDecimalSeparator(),
                settings.getThousandthSeparator(),
                false);
        // The render size is textSize times zoom: 60 px at a zoom of 1.21 gives 72.6 px.
        return new RenderContext(renderSettings, textSize * zoom, typeface, getTextColor());
    }

    /**
     * Lays the expression out again and redraws it.
     */
    protected void rebuild() {
        // Settings are read fresh on every rebuild, so a changed separator or division sign shows
        // after the next rebuild.
        formulaView = new FormulaView(createRenderContext(), expression);
        // Clamps after the content shrinks: an offset of 7 in a 5-token list moves to 5. An offset
        // equal to the size is the end of the formula and stays.
        if (cursor.getOffset() > expression.size()) {
            cursor.setOffset(expression.size());
        }
        // requestLayout because the formula's size may have changed, invalidate for the redraw.
        requestLayout();
        invalidate();
    }

    /**
     * The laid-out formula, or null when there is nothing to show.
     */
    public FormulaView getFormulaView() {
        // Null for an empty list even though a layout exists.
        return expression.isEmpty() ? null : formulaView;
    }

    public ExpressionList getExpression() {
        return expression;
    }

    @Override
    public void setContent(ExpressionList list) {
        // The list is kept by reference; the cursor is not reset, only clamped by rebuild.
        expression = list != null ? list : new ExpressionList();
        rebuild();
    }

    @Override
    public void clear() {
        // A new list, so a list passed earlier to setContent is left untouched.
        expression = new ExpressionList();
        cursor.setOffset(0);
        rebuild();
    }

    @Override
    public void invalidateView() {
        rebuild();
    }

    @Override
    public void resetState() {
        rebuild();
    }

    @Override
    public void setTextSize(float size) {
        textSize = size;
        cursorPaint.setStrokeWidth(Math.max(1, size / 14));
        rebuild();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        rebuild();
    }

    @Override
    public void onDismiss() {
        // Hides the cursor and redraws; cursorEnable is unchanged.
        cursor.setVisible(false);
        invalidate();
    }

    @Override
    public void onReset() {
        // Back to the base size; unlike zooming in or out, this ignores zoomEnable.
        zoom = 1f;
        rebuild();
    }

    @Override
    public void onZoomOut() {
        if (!zoomEnable) return;
        zoom /= ZOOM_STEP;
        rebuild();
    }

    @Override
    public void onZoomIn() {
        if (!zoomEnable) return;
        zoom *= ZOOM_STEP;
        rebuild();
    }

    @Override
    public void onRedo() {
    }

    @Override
    public void onUndo() {
    }

    @Override
    public int getCursorIndex() {
        return cursor.getOffset();
    }

    @Override
    public void setCursorEnable(boolean enable) {
        cursorEnable = enable;
        cursor.setVisible(enable);
        // Removing first stops a repeated enable from queuing a second blink loop.
        removeCallbacks(blink);
        // A cursor that does not blink stays solid.
        if (enable && cursor.isBlinking()) {
            postDelayed(blink, cursor.getBlinkInterval());
        }
        invalidate();
    }

    @Override
    public boolean isCursorEnable() {
        return cursorEnable;
    }

    @Override
    public void setCursorIndex(int index) {
        // Not range-checked here; the next rebuild clamps an offset past the end.
        cursor.setOffset(index);
        // A moved cursor shows at once when the cursor is enabled.
        cursor.setVisible(cursorEnable);
        needsScrollToCursor = true;
        invalidate();
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public boolean isReady() {
        // True from the end of the constructor on, since rebuild always sets formulaView.
        return formulaView != null;
    }

    @Override
    public void refresh() {
        rebuild();
    }

    @Override
    public void setNeedsScrollToCursor() {
        needsScrollToCursor = true;
        invalidate();
    }

    @Override
    public void setEnableGestureDetector(boolean enabled) {
        gestureEnable = enabled;
    }

    @Override
    public void setScrollView(ScrollView2 scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void setZoomEnable(boolean zoomEnable) {
        this.zoomEnable = zoomEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 60 px of text at zoom 1 gives a 72 px line, so even an empty formula is one
        // line tall.
        int lineHeight = Math.round(textSize * zoom * 1.2f);
        int width = formulaView.getContentWidth() + getPaddingLeft() + getPaddingRight();
        int height = Math.max(lineHeight, formulaView.getContentHeight()) + getPaddingTop() + getPaddingBottom();
        // resolveSize grants the content size unless the parent's spec caps it or fixes it.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float getFormulaLeft() {
        if (!alignEnd) {
            return getPaddingLeft();
        }
        // Right-aligned when the formula fits, otherwise at the left padding so its start stays
        // visible. Example: width 500, right padding 10 and content 300 give 190.
        return Math.max(getPaddingLeft(), getWidth() - getPaddingRight() - formulaView.getContentWidth());
    }

    private float getFormulaTop() {
        int inner = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centred in the inner height: an inner 100 px with a 60 px formula puts it 20 px below
        // the top padding; a taller formula sits on the top padding.
        return getPaddingTop() + Math.max(0, (inner - formulaView.getContentHeight()) / 2f);
    }

    /**
     * The cursor line in this view's coordinates.
     */
    private Rect getCursorRect() {
        // The bounds come in formula coordinates and are moved by the same origin that onDraw
        // translates the canvas by.
        Rect rect = formulaView.getCursorBounds(cursor.getOffset());
        rect.offset(Math.round(getFormulaLeft()), Math.round(getFormulaTop()));
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getFormulaLeft(), getFormulaTop());
        formulaView.render(canvas);
        canvas.restore();
        Rect line = getCursorRect();
        // Position and height are stored on the Cursor on every frame, even while it is hidden.
        cursor.setPosition(line.left, line.top);
        cursor.setHeight(line.height());
        if (cursorEnable && cursor.isVisible()) {
            canvas.drawLine(line.left, line.top, line.left, line.bottom, cursorPaint);
        }
        if (needsScrollToCursor && scrollView != null) {
            needsScrollToCursor = false;
            // One extra pixel on each side keeps the cursor line off the edge; the request goes up
            // the parents, including the scroll view.
            requestRectangleOnScreen(new Rect(line.left - 1, line.top, line.right + 1, line.bottom));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureEnable) {
            // Each new touch clears scaled, so only a pinch in this same gesture stops the tap.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                scaled = false;
            }
            scaleDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP && cursorEnable && !scaled) {
                // The tap point is made relative to the formula origin, as in onDraw, before the
                // token index is looked up.
                setCursorIndex(formulaView.getIndexAt(Math.round(event.getX() - getFormulaLeft()),
                        Math.round(event.getY() - getFormulaTop())));
            }
        }
        // a tap needs the whole gesture, also without a click listener
        return super.onTouchEvent(event) || gestureEnable;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the blink loop so it no longer posts to a detached view.
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }
}
