/*
 * Builds the general settings screen and reacts to three of its entries. Changing the vibration
 * strength vibrates once for the chosen length, and choosing a sound plays that asset as a
 * preview; both then refresh the entry's summary. The reset entry opens a confirmation dialog that
 * clears the settings and closes the hosting settings activity with a result code. The sound entry
 * is disabled unless AdGate reports the app unlocked.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;

import app.config2.AppSettings;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.settings.SettingsActivity;
import com.soltavik.common.purchase.AdGate;

import java.io.BufferedInputStream;
import java.math.BigDecimal;

public class SoundPreferenceFragment extends BasePreferenceFragment {
    /**
     * Delegates straight to the base class, adding nothing.
     */
    @Override public Context getContext() {
        return super.getContext();
    }

    @Override public void onDisplayPreferenceDialog(Preference preferenceScreen) {
        super.onDisplayPreferenceDialog(preferenceScreen);
    }

    protected NumberFormatException getFormatError() {
        return null;
    }

    /**
     * The cast unboxes the Integer, so a null argument throws; the only caller here catches that.
     * The int widens to the long duration the Vibrator takes.
     */
    private void vibrate(Integer ms) {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null when the device offers no vibrator, so the call is
        // skipped then.
        if (vibrator != null) vibrator.vibrate((int) ms);
    }

    private BigDecimal decimalValue;

    public BufferedInputStream bufferedInput;

    private IllegalMonitorStateException monitorError;

    public NoSuchFieldException getFieldError() {
        return null;
    }

    public static SoundPreferenceFragment newInstance() {
        Bundle args = new Bundle();
        SoundPreferenceFragment fragment = new SoundPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Short getBufferError() {
        return null;
    }

    /**
     * Only the OK button has an effect; cancel just closes the dialog.
     */
    private void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.desc_pref_reset)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Settings are reset before the activity finishes, so the caller receiving
                        // the result sees the reset state.
                        AppSettings.reset(getContext(), true);
                        // The cast assumes the host is SettingsActivity; any other host throws
                        // ClassCastException here.
                        SettingsActivity context =
                                (SettingsActivity) getActivity();
                        // The same code is set as the activity result and as an intent extra, so
                        // either path reports the reset.
                        context.setResult(31201);
                        context.getIntent().putExtra("android.intent.extra.RETURN_RESULT", 31201);
                        context.finish();
                    }
                })
                .setNegativeButton(
                        R.string.button_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        })
                .create()
                .show();
    }

    @Override
    protected void createPreferences() {
        addPreferencesFromResource(R.xml.preference_general);
        com.soltavik.common.preference.PreferenceBinder.bindSummary(
                findPreference(getString(R.string.key_vibrate_strength)));
        com.soltavik.common.preference.PreferenceBinder.bindSummary(
                findPreference(getString(R.string.key_pref_language)));
        com.soltavik.common.preference.PreferenceBinder.bindSummary(
                findPreference(getString(R.string.key_sound_path)));
        // The sound entry keeps its bound summary but cannot be changed while locked.
        if (!AdGate.isUnlocked(getActivity())) {
            findPreference(getString(R.string.key_sound_path))
                    .setEnabled(false);
        }
        findPreference(getString(R.string.key_vibrate_strength))
                .setOnPreferenceChangeListener(
                        new Preference.OnPreferenceChangeListener() {
                            @Override
                            public boolean onPreferenceChange(Preference preference, Object o) {
                                // The new value arrives as an Object, so it is turned into text
                                // and parsed; "40" vibrates for 40 ms, while a non-numeric value
                                // throws NumberFormatException, which is swallowed so the change
                                // still goes through.
                                try {
                                    Integer ms = Integer.valueOf(String.valueOf(o));
                                    vibrate(ms);
                                } catch (Exception ignored) {
                                }
                                // Runs whatever the parse outcome, so the summary always follows
                                // the new value; returning true lets the value be saved.
                                com.soltavik.common.preference.PreferenceBinder.updateSummary(preference, o);
                                return true;
                            }
                        });

        findPreference(getString(R.string.key_sound_path))
                .setOnPreferenceChangeListener(
                        new Preference.OnPreferenceChangeListener() {
                            @Override
                            public boolean onPreferenceChange(Preference preference, Object newValue) {
                                // A null value skips the preview but still updates the summary and
                                // is accepted.
                                if (newValue != null) {
                                    playSound(newValue.toString());
                                }
                                com.soltavik.common.preference.PreferenceBinder.updateSummary(preference, newValue);
                                return true;
                            }
                        });

        findPreference(getString(R.string.key_pref_reset))
                .setOnPreferenceClickListener(
                        new Preference.OnPreferenceClickListener() {
                            public boolean onPreferenceClick(Preference preference) {
                                showResetDialog();
                                // Returning false leaves the click unhandled, so default handling
                                // for the entry still runs after the dialog is shown.
                                return false;
                            }
                        });
    }

    private void playSound(String soundPath) {
        try {
            MediaPlayer mp = new MediaPlayer();
            // The path is resolved inside the app's assets, so a file-system path fails here.
            AssetFileDescriptor afd = getContext().getAssets().openFd(soundPath);
            // Offset and length are passed because an asset's descriptor can point into a larger
            // packaged file.
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.setVolume(1.0f, 1.0f);
            // Synchronous prepare, so start only runs once the player is ready.
            mp.prepare();
            mp.start();
            // The player no longer needs the descriptor once setDataSource has returned, so
            // closing it after start does not cut playback.
            afd.close();
        } catch (Exception e) {
            // Any failure, such as a missing asset, only prints the stack trace, and no sound
            // plays.
            e.printStackTrace();
        }
    }
}
