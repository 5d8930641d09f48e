/*
 * Makes every subclass of the support Fragment name a layout id, and gives them a helper that
 * starts PremiumActivity.
 */
package app.ui.base;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.calculator.tool.fx350ex.premium.PremiumActivity;

/**
 * Base of the app's plain fragments: each names its layout, and any of them can open the premium
 * screen.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    /**
     * Opens the premium screen, as the toolbar's upgrade button does.
     */
    protected void launchPremium() {
        // Call this only while the fragment is attached, since starting an activity needs its
        // host.
        startActivity(new Intent(getContext(), PremiumActivity.class));
    }
}
