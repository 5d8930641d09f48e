/*
 * Keeps the stored premium flag in step with the store. onCreate registers purchaseReceiver and
 * reads the inventory once, and every later update or successful purchase reads it again.
 * updatePremium then writes true into the file AdGate reads. The registration in onCreate and the
 * unregistration in onDestroy must stay paired.
 */
package com.soltavik.common.purchase;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import ads.BaseAdActivity;
import billing.BillingException;
import billing.BillingService;
import billing.Inventory;
import billing.PurchaseReceiver;

import com.calculator.tool.fx350ex.R;

/**
 * Base of the screens that can sell the premium version: it reads the user's purchases from the
 * store's billing service when it starts and whenever the store reports a change, stores the
 * premium state that AdGate answers from, and starts the purchase.
 */
public abstract class BasePremiumActivity extends BaseAdActivity implements PurchaseReceiver.PurchaseListener {
    /** Product id of the premium version. */
    public static final String SKU_PREMIUM = "premium";

    /**
     * Given this activity as its listener; it is registered in onCreate and released in onDestroy.
     */
    private PurchaseReceiver purchaseReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchaseReceiver = new PurchaseReceiver(this);
        IntentFilter filter = new IntentFilter(PurchaseReceiver.PURCHASES_UPDATED_ACTION);
        // The store is another app, so its broadcast needs an exported receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_EXPORTED exists only from API 33, so older versions use the form without
            // flags.
            registerReceiver(purchaseReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(purchaseReceiver, filter);
        }
        // Reads the inventory at once, so the flag is current even if no broadcast arrives while
        // this screen is open.
        onPurchasesUpdated();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(purchaseReceiver);
        super.onDestroy();
    }

    @Override
    public void onPurchasesUpdated() {
        updatePremium(BillingService.queryInventory());
    }

    /**
     * Stores the premium state when the inventory holds the premium purchase. A missing purchase
     * leaves the stored state as it is.
     */
    public void updatePremium(Inventory inventory) {
        if (inventory.hasPurchase(SKU_PREMIUM)) {
            // apply updates the in-memory preferences at once and writes to disk later, so AdGate
            // sees the new value immediately.
            getSharedPreferences(AdGate.PREFS_NAME, MODE_PRIVATE).edit()
                    .putBoolean(AdGate.KEY_PREMIUM, true).apply();
        }
    }

    /**
     * Buys the premium version; when the store refuses, the user is told why.
     */
    public void upgradeToPremium() {
        try {
            BillingService.purchase(SKU_PREMIUM);
            // Re-reads the inventory after a purchase that did not throw, so the flag is stored
            // without waiting for the store's broadcast.
            onPurchasesUpdated();
        } catch (BillingException e) {
            // On refusal nothing is stored; the store's message fills purchase_not_completed, and
            // the OK button only closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.premium_version)
                    .setMessage(getString(R.string.purchase_not_completed, e.getMessage()))
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }
}
