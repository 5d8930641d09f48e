/*
 * Lists the premium features as RecyclerView rows through HistoryAdapter, with a buy button that
 * calls upgradeToPremium. createItems is protected so a subclass can replace the rows. It is
 * called from onCreate before the adapter is set, and a row that carries an intent is started
 * through onAction.
 */
package com.calculator.tool.fx350ex.premium;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.history4.HistoryAdapter;
import app.history4.HistoryAdapter.HistoryItem;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;

/**
 * The premium screen (the display's PRO button and the graph editor's limit open it): what the
 * premium version unlocks, and the upgrade button that starts the purchase.
 */
public class PremiumActivity extends BaseActivity implements HistoryAdapter.OnActionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        setupToolbar();
        setTitle(R.string.title_activity_premium);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // createItems runs here, inside onCreate, so a subclass override runs before any code the
        // subclass places after super.onCreate.
        HistoryAdapter adapter = new HistoryAdapter(this, createItems());
        adapter.setOnActionListener(this);
        list.setAdapter(adapter);
        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgradeToPremium();
            }
        });
        onContentCreated();
    }

    /**
     * One row for each part that stays locked for a free user.
     */
    protected ArrayList<HistoryItem> createItems() {
        // The order matters to PremiumFeaturesActivity, which pairs each row with a picture by
        // index and gives the last row the graph screen.
        ArrayList<HistoryItem> items = new ArrayList<>();
        items.add(item(R.string.premium_no_ads, R.string.premium_no_ads_summary));
        items.add(item(R.string.premium_keyboard, R.string.premium_keyboard_summary));
        items.add(item(R.string.premium_themes, R.string.premium_themes_summary));
        items.add(item(R.string.premium_history, R.string.premium_history_summary));
        items.add(item(R.string.premium_graph, R.string.premium_graph_summary));
        return items;
    }

    private HistoryItem item(int title, int summary) {
        // The third argument is the row's intent; none of these rows has one.
        return new HistoryItem(getString(title), getString(summary), null);
    }

    @Override
    public void onAction(Intent intent) {
        // Starts whatever intent the tapped row carries.
        startActivity(intent);
    }
}
