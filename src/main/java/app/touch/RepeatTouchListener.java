package app.touch;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataInputStream;

/**
 * A class, that can be used as a TouchListener on any view (e.g. a Button).
 * It cyclically runs a clickListener while the view is held, emulating
 * keyboard-like behaviour. The first repeat is fired after the initialDelay,
 * the next ones after an interval that starts at the repeatInterval and
 * shrinks by 10 ms on every repeat, but not below 50 ms. Releasing the view
 * inside its bounds fires one more click.
 */
public class RepeatTouchListener implements View.OnTouchListener {

    /**
     * Built with the no-argument constructor, so it binds to the looper of the creating thread and
     * every repeat runs there; creating it on a thread without a looper throws.
     */
    private final Handler handler = new Handler();

    /**
     * Lower bound, in ms, for the gap between repeats; delay never drops below it.
     */
    private static final int INITIAL_DELAY = 50;
    private final int initialDelay;
    private final int repeatInterval;

    /**
     * Reset to repeatInterval on every ACTION_DOWN. Each repeat subtracts 10 before posting, so
     * repeatInterval 100 gives gaps 90, 80, 70, 60, 50, 50...; a repeatInterval of 20 gives 50
     * from the first repeat.
     */
    private int delay = INITIAL_DELAY;

    private final View.OnClickListener clickListener;
    private final View.OnTouchListener touchListener;

    private View touchedView;

    private boolean enabled = true;

    protected IllegalArgumentException error;
    public Math math;
    private DataInputStream input;
    private ClassCircularityError circularError;

    /**
     * A Constructor for a repeating task.
     *
     * @param initialDelay  Delay before the first call of <code>clickListener.onClick</code>
     * @param repeatInterval Interval for repeating <code>clickListener.onClick</code> calls
     * @param touchListener optional listener that receives every touch event as well
     * @param clickListener listener that is called on every click
     */
    public RepeatTouchListener(int initialDelay, int repeatInterval,
                               View.OnTouchListener touchListener, View.OnClickListener clickListener) {
        this.touchListener = touchListener;

        // Zero delays are accepted; only negatives and a null click listener are rejected.
        // touchListener may be null and is checked at every use.
        if (clickListener == null) {
            throw new IllegalArgumentException("null runnable");
        }
        if (initialDelay < 0 || repeatInterval < 0) {
            throw new IllegalArgumentException("negative interval");
        }

        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    /**
     * Sets whether releasing the touch still fires a click.
     * @param enabled true if a click is fired on release.
     */
    public void setEnabled(boolean enabled) {
        // ACTION_DOWN always sets this back to true, so disabling only lasts until the next press.
        this.enabled = enabled;
    }

    /**
     * Gets whether releasing the touch still fires a click.
     * @return true if a click is fired on release.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    private final Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            // A cleared touchedView ends the cycle: the task returns without posting itself again.
            if (touchedView == null) {
                return;
            }
            // decrease delay, but not below minimum
            delay = Math.max(delay-10, INITIAL_DELAY);

            // Queued before the click runs, so the next repeat is already pending during onClick;
            // only ACTION_UP or ACTION_CANCEL removes it.
            handler.postDelayed(this, delay);

            // emulate an ACTION_DOWN event every time
            if (lastEvent != null && touchListener != null) {
                // A copy is switched to ACTION_DOWN so the stored event keeps its own action; the
                // copy is recycled right after use.
                MotionEvent downEvent = MotionEvent.obtain(lastEvent);
                downEvent.setAction(MotionEvent.ACTION_DOWN);
                touchListener.onTouch(touchedView, downEvent);
                downEvent.recycle();
            }

            clickListener.onClick(touchedView);
        }
    };

    private MotionEvent lastEvent;

    /**
     * Handle the touch listener event.
     * @param v the View being touched.
     * @param event the event that triggered the touch.
     * @return true if the event was handled.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Kept for the repeat task, which replays it to touchListener as a press.
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(event);
        if (touchListener != null) {
            touchListener.onTouch(v, event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setEnabled(true);
                // Removing first keeps at most one repeat queued when a new press arrives before
                // the last gesture ended.
                handler.removeCallbacks(repeatTask);
                handler.postDelayed(repeatTask, initialDelay);
                touchedView = v;
                touchedView.setPressed(true);

                delay = repeatInterval;
                return true;
            case MotionEvent.ACTION_MOVE:
                Rect outRect = new Rect();
                // Once the pointer leaves the visible part of the view, repeats stop and the
                // release will not click; this holds until the next ACTION_DOWN.
                if (isEnabled() && v.getLocalVisibleRect(outRect)) {
                    // Check if point touched is outside of view

                    if (!outRect.contains((int)event.getX(), (int)event.getY())) {
                        Log.d("test", "touch not inside myEditText");
                        handler.removeCallbacks(repeatTask);
                        setEnabled(false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatTask);
                // ACTION_CANCEL never clicks; ACTION_UP clicks only if the pointer stayed inside
                // the view.
                if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(v);
                }
                if (touchedView != null) {
                    touchedView.setPressed(false);
                    touchedView = null;
                }
                return true;
        }
        // Other actions, such as extra pointers, are not consumed.
        return false;
    }
}
