/*
 * Backs configuration with Firebase Remote Config once an Activity is attached, and with a
 * DefaultConfigStore before that. attach keeps the activity weakly, sets Remote Config's defaults
 * from the store, starts an asynchronous fetch and runs checkConfig. A successful fetch activates
 * the values and notifies MainActivity. checkConfig builds an AdConfig over this source, and when
 * that reports suspension with a non-empty package, showNewAppDialog offers to open that package's
 * store page.
 */
package app.config;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.StoreUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.FilterInputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class RemoteConfigHelper implements ConfigSource {
    private static final String TAG = "RemoteConfigHelper";
    public ClassNotFoundException classNotFound;
    public TypeNotPresentException typeNotPresent;
    public ByteBuffer byteBuffer;
    private FirebaseRemoteConfig remoteConfig;
    private ConfigStore store;
    private WeakReference<Activity> activityRef;
    private ArithmeticException arithmeticError;
    /**
     * Set only after the first attach finishes. Later attach calls return at once and keep the
     * first activity reference and settings.
     */
    private boolean started = false;
    private AdConfig adConfig;

    /**
     * Package-private, so other classes get the shared helper through ConfigFactory.getInstance.
     * defaults() fills the store that answers reads until attach runs.
     */
    RemoteConfigHelper() {
        this.store = ConfigFactory.createConfigStore();
        this.store.defaults();
    }

    private void checkConfig() {
        if (DebugLog.DEBUG) DebugLog.debug(TAG, "checkConfig() called");
        // Rebuilt on each check. With useFallbackAds set, the fallback reports suspension whatever
        // values were fetched.
        adConfig = ConfigFactory.createAdConfig(this);
        // fetchConfig has only started an asynchronous request, so this check sees previously
        // activated values or the defaults, not the fetch just begun.
        if (adConfig.isAppSuspended()) {
            if (DebugLog.DEBUG) DebugLog.debug(TAG, "checkConfig: app suspended");
            String newPackage = adConfig.getNewPackage();
            if (newPackage != null && !newPackage.isEmpty()) {
                showNewAppDialog(newPackage);
            }
        }
    }


    @Override
    public void fetchConfig() {
        if (DebugLog.DEBUG) DebugLog.debug(TAG, "fetchData() called");
        // Expiration is in seconds: 3600 lets fetched values be reused for an hour, while
        // developer mode drops it to 0 so each fetch hits the server. attach disables developer
        // mode, so 3600 applies there.
        long cacheExpiration = 3600;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        remoteConfig
                .fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            if (DebugLog.DEBUG)
                                DebugLog.debug(TAG, "onComplete: fetch successfully");
                            // Until activation, getBoolean and getString keep returning older or
                            // default values, even after a successful fetch.
                            remoteConfig.activateFetched();
                            // The reference is weak, so the activity may be gone by now. get()
                            // then returns null, instanceof fails and nothing is notified.
                            Activity activity = activityRef.get();
                            if (activity instanceof MainActivity) {
                                ((MainActivity) activity).onRemoteConfigFetched();
                            }
                        } else {
                            if (DebugLog.DEBUG) DebugLog.warn(TAG, "onComplete: failed");
                        }
                    }
                });
    }

    @Override
    public void attach(Activity activity) {
        if (started) return;
        this.activityRef = new WeakReference<>(activity);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(settings);
        // Keys missing on the server then read the same values the store gave before attach.
        remoteConfig.setDefaults(store.defaults());
        // Order matters. remoteConfig must be assigned before fetchConfig and checkConfig use it,
        // and checkConfig relies on activityRef for the dialog.
        fetchConfig();
        checkConfig();
        started = true;
    }

    @Override
    public boolean getBoolean(final String key) {
        // Before attach, remoteConfig is null and reads fall back to the store's defaults. After
        // attach, every read goes to Remote Config.
        if (remoteConfig == null) {
            if (DebugLog.DEBUG) DebugLog.warn(TAG, "getBoolean: remote not init");
            return store.getBoolean(key);
        }
        return remoteConfig.getBoolean(key);
    }

    public FilterInputStream inputStream() {
        return null;
    }

    @Override
    public String getString(String key) {
        if (remoteConfig == null) {
            if (DebugLog.DEBUG) DebugLog.warn(TAG, "getBoolean: remote not init");
            return store.getString(key);
        }
        return remoteConfig.getString(key);
    }

    public Number number() {
        return null;
    }

    private boolean showNewAppDialog(final String newPackage) {
        if (DebugLog.DEBUG)
            DebugLog.debug(TAG, (Object) ("showDialogNewApp() called with: newPackage = [" + newPackage + "]"));
        // When AdGate.isPremium is true, the dialog is skipped unless useFallbackAds is set.
        if (AdGate.isPremium(activityRef.get())) {
            if (!ConfigFactory.useFallbackAds) return false;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activityRef.get());
        // A missing or empty remote message falls back to the built-in text.
        String message = remoteConfig.getString("new_app_message");
        dialogBuilder.setMessage(message == null || message.isEmpty()
                ? "This app is old, do you want to update new app?"
                : message);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Reads the activity again at click time and opens the store page for the package
                // that checkConfig found non-empty.
                StoreUtil.openAppPage(activityRef.get(), newPackage);
            }
        });
        dialogBuilder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        // Returns false on every path, so the result does not say whether the dialog appeared.
        return false;
    }

}
