/*
 * Checks that with nothing bought the purchase state is unpaid: not premium, not unlocked,
 * limited, and ads allowed.
 */
package com.soltavik.common.purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdDisplayLimiter;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    @Test
    public void unpaidByDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AdGate.isPremium(context));
        assertFalse(AdGate.isUnlocked(context));
        assertTrue(AdGate.isLimited(context));
        // Ads are not blocked for an unpaid user.
        assertTrue(AdDisplayLimiter.canShowAds(context));
    }
}
