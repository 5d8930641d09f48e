/*
 * Extends the premium screen. onCreate runs the parent's setup and then replaces its title.
 * createItems rebuilds the parent's rows with a picture each and appends three example rows, each
 * pairing a label with an evaluator and an input expression.
 */
package com.calculator.tool.fx350ex.premium;

import android.content.Intent;
import android.os.Bundle;

import app.history4.HistoryAdapter.HistoryItem;
import app.history4.HistoryAdapter.ResultItem;
import app.math.rules.AbstractEvaluator;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.graph.GraphActivity;

import java.util.ArrayList;

/**
 * The premium features (the toolbar's upgrade button opens it): the premium screen's rows with
 * their pictures, the graph row opening the graph screen, and worked examples of the second
 * keyboard page's factor, expand and simplify.
 */
public class PremiumFeaturesActivity extends PremiumActivity {
    /** Picture of each row in the app's storage, images/premium_features/NAME. */
    private static final String[] IMAGES = {"no_ads.png", "keyboard.png", "themes.png", "history.png", "graph.png"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, which had set the parent's title.
        setTitle(R.string.title_activity_premium_features);
    }

    @Override
    protected ArrayList<HistoryItem> createItems() {
        ArrayList<HistoryItem> items = new ArrayList<>();
        ArrayList<HistoryItem> features = super.createItems();
        // Pictures are matched to the parent's rows by position, so IMAGES must be at least as
        // long as that list.
        for (int i = 0; i < features.size(); i++) {
            HistoryItem feature = features.get(i);
            // Only the last row opens the graph screen; with the parent's five rows, that is i =
            // 4.
            Intent intent = i == features.size() - 1 ? new Intent(this, GraphActivity.class) : null;
            items.add(new HistoryItem(feature.title, feature.getSummary(), intent, IMAGES[i]));
        }
        // Each example gives an input expression together with the evaluator that works on it.
        items.add(new ResultItem(getString(R.string.premium_example_factor),
                new AbstractEvaluator.ExtendedEvaluator(), "x^2-1"));
        items.add(new ResultItem(getString(R.string.premium_example_expand),
                new AbstractEvaluator.AlternateEvaluator(), "(x+1)^3"));
        items.add(new ResultItem(getString(R.string.premium_example_simplify),
                new AbstractEvaluator.SymbolicEvaluator(), "sin(x)^2+cos(x)^2"));
        return items;
    }
}
