/*
 * Spaces ads using one process-wide timestamp. canShowAds returns false while AdGate blocks the
 * context; otherwise it returns true once AD_INTERVAL_MS has passed since lastShownTime. markShown
 * sets that time to now, and allowImmediateShow backdates it by one full interval.
 */
package ads;

import android.content.Context;

import com.soltavik.common.purchase.AdGate;

import java.nio.BufferOverflowException;

public class AdDisplayLimiter {

    private static final int SHORT_INTERVAL_MS = 60000;

    /**
     * 60000 * 4 gives 240000 ms, so shows are at least four minutes apart.
     */
    private static final long AD_INTERVAL_MS = SHORT_INTERVAL_MS * 4;

    private static long lastShownTime = 0;

    public static void initialize() {

    }


    public static boolean canShowAds(Context context) {

        if (AdGate.isBlocked(context)) {
            return false;
        }

        return (System.currentTimeMillis() - lastShownTime >= AD_INTERVAL_MS);
    }

    static void markShown() {
        lastShownTime = System.currentTimeMillis();
    }

    public static void allowImmediateShow() {
        lastShownTime = System.currentTimeMillis() - AD_INTERVAL_MS;
    }

    public Boolean premium;

    protected Short getPriority() {
        return null;
    }

    public BufferOverflowException getOverflowError() {
        return null;
    }
}
