/*
 * Shows one pager page per theme under tabs, starting on the saved theme, with a select button
 * that commits the page on screen. For a premium theme and a free user, selecting opens the
 * premium screen, leaves this screen open and saves nothing. Otherwise it saves the theme's label,
 * sets RESULT_OK and finishes so the caller can react.
 */
package com.calculator.tool.fx350ex.theme;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.premium.PremiumActivity;
import com.soltavik.common.purchase.AdGate;

import app.theme.ThemeHelper;
import app.theme.ThemePagerAdapter;

/**
 * The theme screen (Display settings, Theme; request 1003): a page per theme of ThemePagerAdapter,
 * each showing the keyboard in that theme. Apply keeps the shown theme and returns RESULT_OK; a
 * premium theme opens the premium screen instead for a free user.
 */
public class ThemeActivity extends BaseActivity {
    /**
     * Held so the button handler can read the page on screen.
     */
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        setupToolbar();
        setTitle(R.string.title_activity_theme);
        pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new ThemePagerAdapter(this, getSupportFragmentManager()));
        // Must come after setAdapter, because the pager has no items to select before it has an
        // adapter.
        pager.setCurrentItem(ThemeHelper.getSelectedThemeIndex(this));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySelectedTheme();
            }
        });
        onContentCreated();
    }

    private void applySelectedTheme() {
        // The pager position indexes getThemes, so the adapter's pages and that list must be in
        // the same order.
        int position = pager.getCurrentItem();
        if (ThemeHelper.isPremiumTheme(position) && !AdGate.isPremium(this)) {
            startActivity(new Intent(this, PremiumActivity.class));
            return;
        }
        // The theme's label is saved, not its position.
        ThemeHelper.saveThemeName(this, ThemeHelper.getThemes(this).get(position).getLabel());
        setResult(RESULT_OK);
        finish();
    }
}
