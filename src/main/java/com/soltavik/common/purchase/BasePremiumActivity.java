package com.soltavik.common.purchase;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.calculator.tool.fx350ex.premium.PremiumActivity;

/**
 * Base of the screens that offer the premium upgrade. No purchase is made here.
 */
public abstract class BasePremiumActivity extends AppCompatActivity {

    // Opens the premium screen.
    public void upgradeToPremium() {
        startActivity(new Intent(this, PremiumActivity.class));
    }
}
