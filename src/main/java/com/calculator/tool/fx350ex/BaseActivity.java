package com.calculator.tool.fx350ex;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import app.config2.AppSettings;
import app.theme.ThemeHelper;

import com.soltavik.common.purchase.BasePremiumActivity;

/**
 * Base of the app's screens: the ads and toolbar of BaseAdActivity, the purchase of
 * BasePremiumActivity, plus the app settings and the theme the user chose.
 */
public abstract class BaseActivity extends BasePremiumActivity {
    /**
     * The app settings, set in onCreate.
     */
    protected AppSettings settings;
    /**
     * The same settings under the name the graph screens of the other version use.
     */
    protected AppSettings preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppSettings.getInstance(this);
        preferences = settings;
    }

    /**
     * Sets the theme chosen in the theme screen. Call it before setContentView, so the layout is
     * inflated with that theme.
     */
    protected void applyTheme() {
        ThemeHelper.applyTheme(this);
    }

    protected void applyThemeSettings() {
        applyTheme();
    }

    /**
     * Called once the screen's content is in place: shows the banner if allowed.
     */
    protected void onContentCreated() {
        showBannerAds();
    }

    protected void onContentLoaded() {
        showBannerAds();
    }

    protected void enableBackButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
