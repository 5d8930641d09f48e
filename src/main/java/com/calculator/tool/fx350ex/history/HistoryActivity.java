/*
 * Shows the calculator history in a fragment and hands the entry the user picks back to the
 * activity that started it. The picked entry travels as a serializable extra under "KEY_DATA". The
 * static readHistoryResult reads that same key, so the caller can unpack the result it receives.
 */
package com.calculator.tool.fx350ex.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import app.history2.HistoryAdapter;
import app.history2.HistoryEntry;
import app.history.HistoryFragment;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

/**
 * Provide calculator history log
 */
public class HistoryActivity extends BaseActivity implements HistoryAdapter.HistoryListener {
    /**
     * get result from intent
     *
     * @param data - returned intent
     * @return - null if error
     */
    public static HistoryEntry readHistoryResult(Intent data) {
        // Any exception yields null, for example a null intent or an extra that is not a
        // HistoryEntry.
        try {
            return (HistoryEntry) data.getSerializableExtra("KEY_DATA");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onEntrySelected(HistoryEntry entry) {
        Intent data = new Intent();
        data.putExtra("KEY_DATA", entry);
        // The result must be set before finish() for the caller to receive RESULT_OK with the
        // entry.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();

        setContentView(R.layout.activity_history);
        setupToolbar();

        android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may still hold the fragment under
        // this tag, so that one is reused and a new one is built only when none is found.
        HistoryFragment historyFragment = (HistoryFragment)
                manager.findFragmentByTag("HistoryFragment");
        if (historyFragment == null) {
            historyFragment = HistoryFragment.newInstance();
        }

        //add fragment to activity
        manager.beginTransaction()
                .replace(R.id.content, historyFragment, "HistoryFragment")
                .commitAllowingStateLoss();
        onContentCreated();
    }

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.history);
    }
}
