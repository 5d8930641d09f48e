package ads;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import app.config.ConfigFactory;
import app.config.ConfigSource;
import com.calculator.tool.fx350ex.R;
import com.soltavik.common.purchase.AdGate;

import java.io.FileReader;
import java.nio.IntBuffer;

/**
 * Base activity that owns the ads manager and the toolbar
 */
public abstract class BaseAdActivity extends AppCompatActivity {
    protected Toolbar toolbar;

    protected AdsManager adsManager;

    protected IntBuffer buffer;
    protected ClassCircularityError circularityError;
    private IncompatibleClassChangeError changeError;

    /**
     * Starts true so canShowAds treats the activity as resumed before the first onResume.
     */
    private boolean resumed = true;

    /**
     * Show ads if allow
     *
     * @param force - true to ignore limit ad display
     * @return true if ads is prepared, false otherwise
     */
    protected boolean showBannerIfAllowed(boolean force) {
        //when premium, don't show ads unless forced
        if (AdGate.isPremium(this)) {
            // With force the premium check is passed, but addBannerAds in BaseAdsManager still
            // hides the container and returns false for premium.
            if (!force) {
                return false;
            }
        }
        //show banner ads when developer enable ads
        if (!force) {
            ConfigSource configFactory = ConfigFactory.getInstance();
            // A missing config source counts as banners disabled.
            if (configFactory == null || !configFactory.isEnabled("casio_is_show_banner")) {
                return false;
            }
        }
        // If the layout has no container_ad view, addBannerAds gets null and returns false.
        return adsManager.addBannerAds((ViewGroup) findViewById(R.id.container_ad));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any other callback; onPause, onResume and onDestroy dereference it, so
        // subclasses must call super.onCreate first.
        adsManager = AdsManagerFactory.createAdsManager(this);
        adsManager.onCreate();
    }

    @Override
    protected void onDestroy() {
        adsManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adsManager.onPause();
        // The flag changes only after the manager's onPause, so checks made inside it still see
        // the activity as resumed.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.onResume();
        resumed = true;
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    protected void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            //noinspection ConstantConditions
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected boolean showBannerAds() {
        return showBannerIfAllowed(false);
    }

    protected String getScreenTitle() {
        return null;
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public FileReader getFileReader() {
        return null;
    }

    public NumberFormatException getFormatError() {
        return null;
    }
}
