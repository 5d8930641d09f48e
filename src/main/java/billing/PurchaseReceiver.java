/*
 * Forwards every received intent to a PurchaseListener without reading its action or extras; a
 * null listener makes delivery a no-op. PURCHASES_UPDATED_ACTION holds the action string, but
 * onReceive checks no action, so filtering depends on registration.
 */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.nio.LongBuffer;

public class PurchaseReceiver extends BroadcastReceiver {
    protected LongBuffer buffer;

    public static final String PURCHASES_UPDATED_ACTION =
            "com.android.vending.billing.PURCHASES_UPDATED";

    private final PurchaseListener listener;

    public interface PurchaseListener {
        public abstract void onPurchasesUpdated();
    }

    public PurchaseReceiver(PurchaseListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(listener != null)
            listener.onPurchasesUpdated();
    }

    public RuntimeException getError() {
        return null;
    }
}
