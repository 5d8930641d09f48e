/*
 * Static helpers that pass straight to android.util.Log: log and debug write at debug level, and
 * warn and error write at their own levels. Calls that give no tag use TAG. The methods never test
 * the flags themselves, so a caller that wants the switch must check one before calling.
 */
package com.soltavik.common.debug;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;

/**
 * The app's logger. The flags are one switch under the names the callers use; it is off in this
 * build, so the guarded logging and the debug-only shortcuts (skipped limits and ads) never run.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    /**
     * All five flags read this one constant, so changing it here turns every guard on or off
     * together.
     */
    public static final boolean DEBUG = false;
    public static final boolean ENABLED = DEBUG;
    public static final boolean enabled = DEBUG;
    public static final boolean debug = DEBUG;
    public static final boolean logEnabled = DEBUG;

    /**
     * String.valueOf accepts a null msg and logs it as the text null.
     */
    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable e) {
        Log.d(tag, msg, e);
    }

    // The message is a String.format pattern filled with args.
    public static void log(String format, Object... args) {
        // A pattern that does not fit args makes String.format throw IllegalFormatException, and
        // then nothing is logged.
        Log.d(TAG, String.format(format, args));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    // There is no crash reporter in this build; the exception is logged under the target's name.
    public static void reportException(Throwable e, Object target) {
        Log.e(TAG, "reportException: " + target, e);
    }

    public static void logView(View view) {
        Log.d(TAG, "onClick: " + view);
    }

    public static void logMenuItem(MenuItem item, View anchor) {
        Log.d(TAG, "onMenuItemClick: " + item.getTitle());
    }
}
