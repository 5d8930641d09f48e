/*
 * Hosts the theme list fragment and receives its pick through OnThemeSelectedListener. The caller
 * learns of the change only from RESULT_OK.
 */
package com.calculator.tool.fx350ex.programming;

import android.os.Bundle;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;
import com.jecelyin.editor.v2.EditorConfig;
import com.soltavik.ide.editor.theme.model.ExternalTheme;
import com.soltavik.ide.editor.themes.ThemesFragment;

/**
 * The editor theme screen (ThemesFragment): the chosen theme is kept in EditorConfig and the
 * screen closes with RESULT_OK.
 */
public class EditorThemeActivity extends BaseActivity implements ThemesFragment.ThemeAdapter.OnThemeSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setupToolbar();
        setTitle(R.string.title_activity_editor_theme);
        // After a restart the fragment manager brings the fragment back itself, so it is added
        // only on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new ThemesFragment()).commit();
        }
        onContentCreated();
    }

    @Override
    public void onThemeSelected(ExternalTheme model) {
        EditorConfig.getInstance(this).setTheme(model);
        setResult(RESULT_OK);
        finish();
    }
}
