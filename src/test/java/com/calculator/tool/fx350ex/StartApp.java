/*
 * Runs the app under Robolectric as a scripted session: start launches the launcher activity, and
 * then every key is handled the same way. press finds the view, tap or swipeUp dispatches touches
 * through the window root, settle lets looper and pool work finish, and follow is called until it
 * returns false. The screens deque is the shared activity stack: open pushes onto it, follow pops
 * finished screens and passes results down, and top, windows and find all read its head. At the
 * end draw saves bitmaps of the first and topmost windows, and printTexts dumps their texts.
 */
package com.calculator.tool.fx350ex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;

import app.math.token.MathToken;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The start command (see README): starts the manifest's launcher activity under Robolectric and
 * does the host's part as a device would: it follows each activity that is started (later keys go
 * to it) and, when one finishes, returns to the one below and hands it the result. It presses the
 * keys named in the system property "keys" (comma separated: a view id name, {@code text:LABEL},
 * {@code long:NAME}, {@code type:NAME=TEXT} or {@code back}), looking in the topmost window first (a
 * dialog or popup), then in the screen. It writes target/screen.png, target/dialog.png while a
 * dialog is shown, and prints the texts of every shown window, topmost last. The system property
 * "isFirstLauncher" (true or false), when given, is stored as the launch flag SplashActivity
 * reads, so "false" starts as a second start would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    /** A started screen and the request that started it. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * Keeping the request lets a finished screen's result go back with the intent and request
         * code that started it; a request code below zero means no result is wanted.
         */
        final IntentForResult request;

        Screen(ActivityController<? extends Activity> controller, IntentForResult request) {
            this.controller = controller;
            this.request = request;
        }
    }

    /** The started screens, the top first. */
    private final Deque<Screen> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        String first = System.getProperty("isFirstLauncher");
        if (first != null) {
            // This is committed before the launcher is built, so the first activity already reads
            // the given value.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putBoolean("isFirstLauncher", Boolean.parseBoolean(first)).commit();
        }
        // The launcher activity is resolved from the manifest by querying for MAIN/LAUNCHER in
        // this package, and the first match is used.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        // Request code −1: when the launcher finishes, no result is handed to anything.
        open(new IntentForResult(launch, -1));
        // The splash screen opens the next one after its own delay.
        for (int i = 0; i < 10 && !follow(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // This drains every further start or finish until the stack is quiet.
        while (follow()) { }
        // An unset property gives a single empty key, which is skipped.
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.trim().isEmpty()) continue;
            View view = press(key.trim());
            System.out.println("KEY " + key + (view == null ? " (not found)" : ""));
            settle(3000);
            while (follow()) { }
            // No screen is left, so the program has ended and later keys have nothing to go to.
            if (screens.isEmpty()) break;
        }
        File dialog = new File("target/dialog.png");
        if (screens.isEmpty()) {
            // The program has finished: no screen is left to draw.
            new File("target/screen.png").delete();
            dialog.delete();
            return;
        }
        // Index 0 is the activity's own decor view and the last entry is the topmost dialog or
        // popup.
        List<View> windows = windows();
        draw(windows.get(0), "target/screen.png");
        if (windows.size() > 1) draw(windows.get(windows.size() - 1), dialog.getPath());
        else dialog.delete();
        System.out.println("SCREEN " + top().getClass().getName());
        for (View window : windows) {
            if (window != windows.get(0)) System.out.println("WINDOW " + window.getClass().getSimpleName());
            printTexts(window);
        }
    }

    private Activity top() {
        return screens.peek().controller.get();
    }

    /**
     * Pauses the current top before pushing the new screen, matching the order a device uses;
     * setup then creates, starts and resumes it with the request's intent.
     */
    private void open(IntentForResult request) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("START " + cls.getName());
        if (!screens.isEmpty()) screens.peek().controller.pause();
        screens.push(new Screen(Robolectric.buildActivity(cls, request.intent).setup(), request));
        settle(3000);
    }

    /**
     * Opens the next activity the top screen started, or closes a finished screen and, when it was
     * the top one, hands its result to the one below. Returns false when there was nothing to do
     * or the last screen has finished.
     */
    private boolean follow() throws Exception {
        // Each call consumes one recorded start, so repeated calls walk through every activity the
        // top screen launched.
        IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
        if (next != null) {
            // An intent with no component goes outside the app: it is only logged, nothing is
            // pushed, and true keeps the caller draining.
            if (next.intent.getComponent() == null) {
                System.out.println("START " + next.intent.getAction() + " (outside the program)");
                return true;
            }
            Screen below = screens.peek();
            open(next);
            // The screen underneath is stopped only if it is not finishing; a finishing one is
            // closed by the finish loop on a later call.
            if (!below.controller.get().isFinishing()) below.controller.stop();
            return true;
        }
        // Every path after the remove returns, so the for-each never goes on over the changed
        // deque.
        for (Screen screen : screens) {
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) continue;
            boolean wasTop = screen == screens.peek();
            System.out.println("FINISH " + activity.getClass().getName());
            screens.remove(screen);
            // Only the top screen passes a result and resumes the one below; a finished screen
            // lower in the stack is just destroyed.
            if (wasTop) {
                screen.controller.pause();
                if (screens.isEmpty()) {
                    screen.controller.stop().destroy();
                    return false;
                }
                // A request code of 0 or more means the screen was started for a result, which is
                // delivered to the new top with the original intent.
                if (screen.request.requestCode >= 0) {
                    int code = shadowOf(activity).getResultCode();
                    System.out.println("RESULT " + code);
                    shadowOf(top()).receiveResult(screen.request.intent, code, shadowOf(activity).getResultIntent());
                }
                // The screen below goes through restart and then resume, as it would on a device
                // when the screen above it closes.
                screens.peek().controller.restart().resume();
            }
            screen.controller.stop().destroy();
            // What the result started (a screen that recreates itself) runs before the next key.
            settle(3000);
            return true;
        }
        return false;
    }

    /** The shown windows of the top screen: its own first, then its dialogs and popups, topmost last. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(top().getWindow().getDecorView());
        // WindowManagerGlobal lists every window root still attached, including those of
        // activities lower in the stack, so they are filtered by owner.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // A window's own root may hold a context of its own; the views in it hold its owner's.
            Activity owner = activityOf(root.getContext());
            if (owner == null && root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) {
                owner = activityOf(((ViewGroup) root).getChildAt(0).getContext());
            }
            // A root is kept when it is visible, belongs to the top activity or to no activity
            // found, and is not the decor added first.
            if (root.getVisibility() == View.VISIBLE && (owner == null || owner == top())
                    && root != windows.get(0)) {
                windows.add(root);
            }
        }
        return windows;
    }

    /**
     * Unwraps the ContextWrapper chain until it reaches an Activity; it returns null when the
     * chain ends without one, as for the application context.
     */
    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Presses one key: a view id name taps that view; text:LABEL the shown view with that text or
     * description; long:NAME long-presses; type:NAME=TEXT taps the edit field NAME and types TEXT
     * into it; back presses the back button on the topmost window. Returns the view, or null when
     * none is shown.
     */
    private View press(String key) throws InterruptedException {
        if (key.equals("back")) {
            // As the device does: the back key down and up, dispatched from the topmost window's root.
            List<View> windows = windows();
            View root = windows.get(windows.size() - 1);
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return root;
        }
        if (key.startsWith("text:")) {
            String label = key.substring(5);
            // Because && binds tighter than ||, a content-description match counts for any view,
            // while a text match counts only for TextViews.
            Predicate<View> labelled = v -> v instanceof TextView && label.equals(((TextView) v).getText().toString())
                    || label.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription());
            View view = find(labelled);
            // Not in sight: swipe the topmost list or scroll view up, as a user looks further down.
            for (int i = 0; view == null && i < 30 && swipeUp(); i++) view = find(labelled);
            if (view != null) tap(view, false);
            return view;
        }
        if (key.startsWith("type:")) {
            // Splitting with a limit of 2 lets the typed text itself contain '='.
            String[] nameAndText = key.substring(5).split("=", 2);
            View view = findId(nameAndText[0]);
            if (view instanceof EditText) {
                // The tap comes first so the field has focus, as on a device, before text is
                // appended.
                tap(view, false);
                ((EditText) view).append(nameAndText[1]);
            }
            return view;
        }
        boolean longPress = key.startsWith("long:");
        View view = findId(longPress ? key.substring(5) : key);
        if (view != null) tap(view, longPress);
        return view;
    }

    /**
     * Taps the view as a finger would: a touch down and up at its centre, dispatched from its
     * window's root, so whatever lies over it or intercepts touches gets them first. A long press
     * holds the touch past the long-press timeout.
     */
    private static void tap(View view, boolean longPress) {
        // Coordinates are relative to the window because the events are dispatched from its root
        // view, which sends them down by position.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long-press wait is the system timeout plus 100 ms of looper time, so the long-click
        // callback has fired before the up event; a normal tap waits 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 50));
        view.getRootView().dispatchTouchEvent(
                MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Drags a finger up over the topmost view that can scroll further down. Returns false when
     * there is none.
     */
    private boolean swipeUp() throws InterruptedException {
        // Windows are tried from the topmost down, so a dialog's list scrolls before the screen
        // behind it.
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View list = find(windows.get(i), v -> v.canScrollVertically(1));
            if (list == null) continue;
            int[] at = new int[2];
            list.getLocationInWindow(at);
            float x = at[0] + list.getWidth() / 2f;
            // The finger goes down at 75% of the height and moves up in ten steps of 5%, ending at
            // 25%; for a 400 px list that is 300, 280, … 100, and it is released at 100.
            float y = at[1] + list.getHeight() * 0.75f;
            long down = SystemClock.uptimeMillis();
            View root = list.getRootView();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                // Each move is 20 ms of looper time after the last, so the gesture is spread over
                // about 200 ms rather than arriving at once.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_MOVE, x, y - list.getHeight() * 0.05f * step, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                    x, y - list.getHeight() * 0.5f, 0));
            settle(100);
            return true;
        }
        return false;
    }

    private View findId(String name) {
        Context context = top();
        // The id name is looked up in the app's own resources first, then among the platform's
        // ids; 0 from both means there is no such id.
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id == 0) id = context.getResources().getIdentifier(name, "id", "android");
        // A final copy of id for the lambda.
        int wanted = id;
        return id == 0 ? null : find(v -> v.getId() == wanted);
    }

    /** The first shown view that matches (some of it on screen), looking in the topmost window first. */
    private View find(Predicate<View> test) {
        // Searching from the topmost window down means a view in a dialog wins over one with the
        // same id in the screen behind it.
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), test);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // A matching view must have part of itself on screen; a match is returned before its
        // children are searched, and an invisible view hides its whole subtree.
        if (test.test(view) && view.getGlobalVisibleRect(new Rect())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void draw(View root, String path) throws Exception {
        // The bitmap is the root's full size in ARGB_8888, so it captures the whole window
        // including transparency.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs the main looper on for a second, as a key press would be followed, then waits up to
     * n × 10 ms until the background work it started (evaluation runs on AsyncTask's pool, some
     * loading on threads of its own) is done: until the pool is idle and nothing has been posted
     * to the main looper for 200 ms. The shown windows are drawn as the display's frames would draw
     * them, so scrolls and page changes that run while drawing come to their end.
     */
    private void settle(int n) throws InterruptedException {
        // The cast holds because AsyncTask's shared pool is a ThreadPoolExecutor, which exposes
        // the active count and queue checked below.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The loop ends after n rounds or after 20 quiet rounds in a row; each round sleeps 10 ms,
        // so 20 quiet rounds are about 200 ms of real time.
        for (int i = 0, quiet = 0; i < n && quiet < 20; i++) {
            Thread.sleep(10);
            // Any running or queued pool task, or any pending looper message, resets the quiet
            // count to zero.
            quiet = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            // Frames are drawn while there is activity and for two quiet rounds after it, then
            // drawing stops for the rest of the quiet wait.
            if (quiet < 3) {
                for (View window : windows()) {
                    if (window.getWidth() > 0 && window.getHeight() > 0) window.draw(new Canvas(frame(window)));
                }
            }
            // Each round advances the looper by 16 ms, about one display frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * One bitmap is reused for every drawn frame and replaced only when a window does not fit.
     */
    private Bitmap frame;

    /** A bitmap the size of the window to draw a frame into. */
    private Bitmap frame(View window) {
        // The replacement takes the window's exact size, so it can shrink in the other direction:
        // a 360×720 frame meeting a 400×300 window becomes 400×300.
        if (frame == null || frame.getWidth() < window.getWidth() || frame.getHeight() < window.getHeight()) {
            frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        }
        return frame;
    }

    /**
     * Skips invisible subtrees and prints one line per view: a DisplayView's token symbols joined,
     * a TextView's non-empty text, or a leaf's content description; child views are always
     * visited.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof DisplayView && !((DisplayView) view).getExpression().isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (MathToken token : ((DisplayView) view).getExpression()) text.append(token.getSymbol());
            System.out.println("TEXT " + text);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null && !(view instanceof ViewGroup)) {
            System.out.println("TEXT " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
