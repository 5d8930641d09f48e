/*
 * Runs the program editor as a three-tab pager. Incoming text is taken from the intent in onCreate
 * and handed to the editor fragment as it attaches, then cleared so it is used once. On a return
 * from a screen started with request code 0, onActivityResult sets a flag. onPostResume then
 * detaches and reattaches every editor fragment so each lays itself out again.
 */
package com.calculator.tool.fx350ex.programming;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import app.ui.editor.EditorPagerAdapter;
import app.ui.programming.ProgrammingFragment;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.premium.PremiumActivity;

/**
 * The program editor: the tabs Editor (ProgrammingFragment), Console and Document. The text in
 * {@link #EXTRA_INPUT} (ProgramEditor.open, from the share menu of a display) becomes a new editor.
 * Back from the editor theme or settings screen, the editors are laid out again in the theme.
 */
public class ProgrammingActivity extends BaseActivity {
    public static final String EXTRA_INPUT = "com.calculator.tool.fx350ex.programming.ProgrammingActivity.EXTRA_INPUT";
    /**
     * The console that the editors' runs are written to.
     */
    public static final String CONSOLE_NAME = "programming";
    /**
     * Text for the next editor fragment that attaches; null once used, or after a restart.
     */
    private String input;
    /**
     * Set in onActivityResult, which runs before the screen resumes, and cleared in onPostResume.
     */
    private boolean rebuildEditors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        // Read before super.onCreate, because that call reattaches restored fragments and so calls
        // onAttachFragment. After a restart it stays null, so a restored editor does not get the
        // text again.
        input = savedInstanceState == null ? getIntent().getStringExtra(EXTRA_INPUT) : null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programming);
        setupToolbar();
        setTitle(R.string.title_activity_programming);
        ViewPager pager = findViewById(R.id.view_pager);
        // All three tabs stay, so the editors are built once
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new EditorPagerAdapter(getSupportFragmentManager(), this, CONSOLE_NAME));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        onContentCreated();
    }

    /**
     * The pager makes the editor tab without an input: the one handed in is given to it once, and
     * not again when the tab is built anew.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ProgrammingFragment) {
            if (input != null) {
                // The text travels in the fragment's arguments and is put or removed there on
                // every attach.
                fragment.getArguments().putString(EXTRA_INPUT, input);
            } else {
                // Removed otherwise, so a rebuilt editor tab does not open the earlier text as a
                // new editor.
                fragment.getArguments().remove(EXTRA_INPUT);
            }
            input = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no result, even when its editor page changed the theme
        rebuildEditors = requestCode == 0;
    }

    /**
     * Back from the theme or settings screen, the editors are saved and laid out again.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!rebuildEditors) return;
        rebuildEditors = false;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgrammingFragment) {
                // Removed so the rebuilt view does not take it as input again.
                fragment.getArguments().remove(EXTRA_INPUT);
                // commitNow runs the detach and attach at once, so each editor's view is torn down
                // and built again in the current theme.
                getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitNow();
            }
        }
    }

    /**
     * A free user keeps one editor: the premium version has more.
     */
    public void onEditorLimitReached() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.premium_version)
                .setMessage(R.string.feature_only_available_in_premium_version)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the upgrade button opens the premium screen; cancel just closes the
                        // dialog.
                        startActivity(new Intent(ProgrammingActivity.this, PremiumActivity.class));
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }
}
