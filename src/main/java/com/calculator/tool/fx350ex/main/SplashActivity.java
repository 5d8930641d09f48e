/*
 * Splash screen that decides whether a fullscreen ad is shown before MainActivity opens. The ad is
 * skipped on first launch, for ad-free users, in debug mode, or when remote config turns splash
 * ads off. Otherwise a six-second timer starts alongside the ad request. Whichever comes first
 * opens the main screen: the ad closing, failing or leaving the app, the ad being unavailable, or
 * the timer expiring. The mainStarted flag makes sure MainActivity is started only once.
 */
package com.calculator.tool.fx350ex.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;

import ads.AdListenerWrapper;
import ads.BaseAdActivity;
import app.config.ConfigFactory;
import app.config.ConfigSource;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.debug.DebugLog;

public class SplashActivity extends BaseAdActivity {
    private boolean splashTimedOut = false;
    private boolean mainStarted = false;

    private void openMainScreen() {
        // The timer and the ad callbacks can both reach this method, so the flag stops a second
        // launch.
        if (!mainStarted) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
            mainStarted = true;
        }
    }

    private void disableTransitionAnimation() {
        //disable transition animation
        overridePendingTransition(0, 0);
    }

    private void hideSystemUi() {
        //hide system UI
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Only API 16 (JELLY_BEAN) and higher also get the fullscreen flag; older devices only
        // hide the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Hide both the navigation bar and the status bar.
            // SYSTEM_UI_FLAG_FULLSCREEN is only available on Android 4.1 and higher.
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        decorView.setSystemUiVisibility(uiOptions);
    }

    private boolean isFirstLaunch() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is read and then cleared. The first call on fresh preferences returns true, and
        // every later call returns false.
        boolean isFirstLaunch = sharedPreferences.getBoolean("isFirstLauncher", true);
        sharedPreferences.edit().putBoolean("isFirstLauncher", false).apply();
        return isFirstLaunch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pjkwyslfokbinam_rpwhnfhoyhedien_tkxhejktnrh__dcjohyiq);
        //full screen activity
        disableTransitionAnimation();
        hideSystemUi();

        // isFirstLaunch() comes first in the condition, so it runs on every splash and clears the
        // flag even when other conditions would also skip the ad.
        if (isFirstLaunch() || AdGate.isAdFree(this) || DebugLog.debug) {
            openMainScreen();
            return;
        }
        ConfigSource c = ConfigFactory.getInstance();
        // Only an explicit false from the config skips the ad; a null config falls through to the
        // ad path.
        if (c != null && !c.getBoolean("casio_show_ads_on_splash_screen")) {
            openMainScreen();
            return;
        }

        //timedoutTimer
        final CountDownTimer timer = new CountDownTimer(6 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                if (DebugLog.logEnabled) {
                    DebugLog.log("ytivitcAneercShsalpS_UPpnLi_fLjVyGPY_OLmMYBMRrIIlEx",
                            "millisUntilFinished = " + millisUntilFinished);
                }
            }

            public void onFinish() {
                openMainScreen();
                // Once the timeout fires, ad callbacks that arrive later do nothing, including the
                // ad preload.
                splashTimedOut = true;
            }
        };

        timer.start();
        boolean canShow = adsManager.showFullscreenAds(new AdListenerWrapper() {
            @Override
            public void onClosed() {
                if (!splashTimedOut) {
                    timer.cancel();
                    openMainScreen();
                    // The next fullscreen ad is preloaded only after a normal close.
                    adsManager.preloadFullscreenAds();
                }
            }

            @Override
            public void onError() {
                if (!splashTimedOut) {
                    timer.cancel();
                    openMainScreen();
                }
            }

            @Override
            public void onAdLeftApplication() {
                if (!splashTimedOut) {
                    timer.cancel();
                    openMainScreen();
                }
            }
        }, false);
        // When no ad can be shown, the timer is cancelled and the main screen opens right away.
        if (!canShow) {
            timer.cancel();
            openMainScreen();
        }
    }
}
