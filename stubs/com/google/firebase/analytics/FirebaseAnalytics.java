// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, not served).
// logEvent sends nothing anywhere: it only records the event name in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<String> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            // The params bundle is dropped here; the real logEvent records it with the event.
            events.add(name);
        }
    }
}
