/*
 * Checks where SplashActivity sends the user. On a first launch it starts MainActivity and
 * finishes at once. When the "isFirstLauncher" preference is false and the configuration asks for
 * a splash ad, it starts MainActivity only after more than five and at most seven seconds of
 * simulated main-looper time. ConfigFactory.instance is cleared around each test so the anonymous
 * configuration set in the second test does not carry over.
 */
package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.config.ConfigFactory;
import app.config.LocalConfigSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: SplashActivity opens the calculator screen at once on the first launch, and after
 * its timeout when it waits for a full-screen ad (which the stand-in never loads).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        ConfigFactory.instance = null;
    }

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
    }

    @Test
    public void firstLaunchOpensTheCalculatorAtOnce() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() has already run through resume, so the forward to MainActivity is recorded by
        // the shadow before this read.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchWaitsForTheAdThenOpensTheCalculator() {
        // commit() writes synchronously, so SplashActivity sees the value false when it is
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isFirstLauncher", false).commit();
        // The remote config asks for an ad on the splash screen.
        ConfigFactory.instance = new LocalConfigSource() {
            @Override
            public boolean getBoolean(String key) {
                // Answers true for this one key and falls back to LocalConfigSource for every
                // other key.
                return key.equals("casio_show_ads_on_splash_screen") || super.getBoolean(key);
            }
        };
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor advances the looper's clock and runs delayed tasks that fall due. Nothing has
        // started after 5 seconds, and the forward has fired by 7 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
