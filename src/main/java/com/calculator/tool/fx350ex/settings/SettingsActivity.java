package com.calculator.tool.fx350ex.settings;

import android.os.Bundle;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

/**
 * The settings screen. Callers name the page to open in the extra "extra_page" (6 editor,
 * 7 graph); the pages themselves come with the settings step.
 */
public class SettingsActivity extends BaseActivity {
    public static final String EXTRA_PAGE = "extra_page";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setupToolbar();
        setTitle(R.string.title_activity_settings);
        onContentCreated();
    }
}
