/*
 * Hook for adjusting AdMob and DoubleClick request builders; AdMobAdsManager.buildAdRequest passes
 * each new interstitial builder through setAdListener. The shown bodies leave builders unchanged,
 * and the accessors return null.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.nio.InvalidMarkException;

public class AdRequestConfigurator {
    private RandomAccessFile cacheFile;

    public void setAdListener(AdRequest.Builder builder) {
    }

    public void setDoubleClickRequest(PublisherAdRequest.Builder doubleClickRequest) {
    }

    public ObjectOutputStream openStream() {
        return null;
    }

    private StringIndexOutOfBoundsException createCache() {
        return null;
    }

    protected InvalidMarkException getMarkError() {
        return null;
    }
}
