package com.calculator.tool.fx350ex.premium;

import android.os.Bundle;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

/**
 * The premium screen (the toolbar's upgrade button and the display's PRO button open it). The
 * feature list and the purchase come with the premium step; nothing is bought here.
 */
public class PremiumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setupToolbar();
        setTitle(R.string.title_activity_premium);
        onContentCreated();
    }
}
