package com.calculator.tool.fx350ex.chemistry;

import android.os.Bundle;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

/**
 * The chemistry screen: the extra {@link #EXTRA_TYPE} is "equations" (equation search) or
 * "atomic" (element table). The screens themselves come with the chemistry step.
 */
public class ChemistryActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setupToolbar();
        setTitle("atomic".equals(getIntent().getStringExtra(EXTRA_TYPE))
                ? R.string.title_chemistry_atomic : R.string.title_chemistry_equations);
        onContentCreated();
    }
}
