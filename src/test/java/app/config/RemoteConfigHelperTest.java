/*
 * Robolectric tests of the remote config defaults and of the suspended-app dialog. setUp and
 * tearDown reset ConfigFactory's static fields, so each test starts with no config attached and
 * the fallback flag off. The helper builds the splash screen and reports whether the next activity
 * it starts is the calculator.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.main.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The remote config: its defaults answer before and after the calculator screen attaches it (so
 * the splash screen's ad flag is off), and a suspended app offers the new app's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    @Before
    public void setUp() {
        ConfigFactory.instance = null;
    }

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
        ConfigFactory.useFallbackAds = false;
    }

    /**
     * True only when the next activity the splash screen starts is MainActivity.
     */
    private static boolean splashOpensTheCalculatorAtOnce() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void defaultsReachTheSplashFlag() {
        // The first-launch flag is set to false before the splash screen is built, so the test
        // runs the splash screen's path for a launch that is not the first.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isFirstLauncher", false).commit();
        // Not attached yet: the store's defaults answer.
        assertTrue(splashOpensTheCalculatorAtOnce());

        // Building the calculator screen attaches the remote config, so the next checks read it
        // through FirebaseRemoteConfig.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Attached: the remote config holds the same defaults.
        assertEquals("admob", FirebaseRemoteConfig.getInstance().getString(ConfigKeys.casioAdsNetwork));
        assertFalse(FirebaseRemoteConfig.getInstance().getBoolean(ConfigKeys.casioShowAdsOnSplashScreen));
        assertTrue(splashOpensTheCalculatorAtOnce());
    }

    @Test
    public void suspendedAppOffersTheNewApp() {
        // Sets the flag that takes the calculator screen down the suspended-app path.
        ConfigFactory.useFallbackAds = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work posted during setup, which is where the dialog gets
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This app is old, do you want to update new app?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts the store activity; the looper is idled again so that the
        // start is recorded before it is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.calc.silver", store.getDataString());
    }
}
