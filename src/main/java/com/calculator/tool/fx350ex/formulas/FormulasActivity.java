package com.calculator.tool.fx350ex.formulas;

import android.os.Bundle;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

/**
 * The math formulas screen; the mode list opens it on the formula id in
 * {@link #EXTRA_DOCUMENT_ID}. The formula list comes with the formulas step.
 */
public class FormulasActivity extends BaseActivity {
    public static final String EXTRA_DOCUMENT_ID =
            "com.calculator.tool.fx350ex.formulas.ytivitcAsalumroF_ZVzyqApQoyuiHIECVDNRqngfkOVeuS.EXTRA_DOCUMENT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setupToolbar();
        setTitle(R.string.title_activity_formulas);
        onContentCreated();
    }
}
