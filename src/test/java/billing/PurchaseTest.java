/*
 * Feeds MainActivity.updatePremium inventories built by owning, then checks AdGate and a freshly
 * built second activity. The premium state persists beyond the first activity, because the second
 * instance starts premium without any purchase being given to it. ConfigFactory.instance is a
 * static shared by all tests, so it is cleared both before the test and in tearDown, to keep one
 * test's configuration from leaking into the next.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import app.config.ConfigFactory;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.purchase.BasePremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A purchase read from the store's inventory: only the premium product makes the user premium,
 * and then the calculator shows no ads and opens its right pad. The test sets the purchase itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
    }

    private static Inventory owning(String sku) {
        Inventory inventory = new Inventory();
        // The inventory holds a single purchase of type "inapp" for the given product.
        inventory.addPurchase(new Purchase("inapp", sku));
        return inventory;
    }

    @Test
    public void premiumPurchaseUnlocksTheCalculator() {
        ConfigFactory.instance = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A purchase of any other product must leave the user not premium.
        activity.updatePremium(owning("another_product"));
        assertFalse(AdGate.isPremium(activity));
        activity.updatePremium(owning(BasePremiumActivity.SKU_PREMIUM));
        assertTrue(AdGate.isPremium(activity));

        // The second activity is built after premium was stored, so it shows the unlocked layout
        // from the start.
        MainActivity premium = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No ad view is ever added to the container, and the right pad is fully opaque, compared
        // with zero tolerance.
        assertEquals(0, ((ViewGroup) premium.findViewById(R.id.container_ad)).getChildCount());
        assertEquals(1f, premium.findViewById(R.id.pad_right).getAlpha(), 0f);
        // Back leaves at once, without the exit dialog.
        premium.onBackPressed();
        assertTrue(premium.isFinishing());
    }
}
