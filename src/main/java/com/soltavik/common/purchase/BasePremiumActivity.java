package com.soltavik.common.purchase;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that offer the premium upgrade. No purchase is made here.
 */
public abstract class BasePremiumActivity extends AppCompatActivity {

    // Opens the premium screen. TODO: start com.calculator.tool.fx350ex.premium.PremiumActivity
    // here once that screen exists; until then the upgrade does nothing.
    public void upgradeToPremium() {
    }
}
