/*
 * Sends toolbar menu clicks and on-screen button clicks through one switch keyed on the item or
 * view id. Several menu and button ids share a branch, such as action_rate and btn_rate. The
 * branches open the chemistry, graph and upgrade screens, rate, share or send feedback, and log an
 * analytics event for most actions. The sound toggle also updates its button icon and plays a
 * sample. The held MainActivity supplies the context, the analytics logger and the startActivity
 * calls.
 */
package com.calculator.tool.fx350ex.main;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.config2.AppSettings;
import app.util2.FeedbackUtils;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.chemistry.ChemistryActivity;
import com.calculator.tool.fx350ex.graph.GraphActivity;
import com.calculator.tool.fx350ex.premium.PremiumFeaturesActivity;
import com.soltavik.common.utils.ShareUtil;
import com.soltavik.common.utils.StoreUtil;

/**
 * Listener and command for toolbar
 */
class MainMenuListener implements MenuItem.OnMenuItemClickListener, View.OnClickListener {
    private MainActivity activity;

    MainMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem i) {
        // Menu clicks have no view, so null is passed and toggleSound skips the icon change.
        return handleMenuAction(null, i.getItemId());
    }

    @Override
    public void onClick(View v) {
        // For button clicks the handled flag is ignored.
        handleMenuAction(v, v.getId());
    }

    /**
     * Returns true when the id is handled. It returns false for any other id, so the menu
     * framework can go on to its own handling.
     */
    private boolean handleMenuAction(View v, int id) {
        switch (id) {
            case R.id.action_chemistry_atomic:
                openChemistryAtomic();
                return true;
            case R.id.action_chemistry_equations:
                openChemistryEquations();
                return true;
            case R.id.action_graph:
                openGraph();
                return true;
            case R.id.btn_sound:
                toggleSound(v);
                return true;
            case R.id.action_rate:
            case R.id.btn_rate:
                activity.getAnalytics().logEvent("click_rate", new Bundle());
                StoreUtil.openAppPage(activity, "com.calculator.tool.fx350ex");
                return true;
            case R.id.action_report_bug:
            case R.id.btn_feedback:
                FeedbackUtils.sendFeedback(activity);
                return true;
            case R.id.btn_upgrade:
                activity.getAnalytics().logEvent("click_upgrade", new Bundle());
                activity.startActivity(new Intent(activity, PremiumFeaturesActivity.class));
                return true;
            case R.id.action_share:
            case R.id.btn_share:
                activity.getAnalytics().logEvent("click_share", new Bundle());
                ShareUtil.shareApp(activity, "com.calculator.tool.fx350ex");
                return true;
            default:
                return false;
        }

    }

    /**
     * Flips the sound setting stored under key_play_sound. When v is given, it is cast to
     * ImageView to swap the icon. Only when sound is being turned on does it play the configured
     * sound file once as an audible check.
     */
    private void toggleSound(View v) {
        AppSettings setting = AppSettings.getInstance(activity);
        if (setting.isSoundEnabled()) {
            setting.putBoolean(activity.getString(R.string.key_play_sound), false);
            if (v != null) {
                ((ImageView) v).setImageResource(R.drawable.wdvbgkujmybsmluurpezlvbdhgubrzhgxf_vyroncciepcupgdgbs);
            }
        } else {
            setting.putBoolean(activity.getString(R.string.key_play_sound), true);
            if (v != null) {
                ((ImageView) v).setImageResource(R.drawable.fmlcdjcperszujarjelzasyz_eiaar_arpye_s_ospyswhsdecabs);
            }
            try {
                // getSoundFile() names a file inside the app's assets. Any failure while opening
                // or playing it is printed and swallowed, and the enabled setting stays saved.
                AssetFileDescriptor afd = activity.getAssets().openFd(setting.getSoundFile());
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
                player.start();
                afd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openGraph() {
        activity.getAnalytics().logEvent("open_graph", new Bundle());
        Intent intent = new Intent(activity, GraphActivity.class);
        // The extra tells GraphActivity which document file to open, here "Graph1.xml".
        intent.putExtra("casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE", "Graph1.xml");
        // All three screen launches in this class use request code 0.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Show the chemistry activity
     */
    private void openChemistryEquations() {
        activity.getAnalytics().logEvent("open_chemistry_equations", new Bundle());
        Intent intent = new Intent(activity, ChemistryActivity.class);
        // Both chemistry entries open the same activity; the "type" extra ("equations" or
        // "atomic") selects the mode.
        intent.putExtra("type", "equations");
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Show the chemistry activity
     */
    private void openChemistryAtomic() {
        activity.getAnalytics().logEvent("open_chemistry_atomic", new Bundle());
        Intent intent = new Intent(activity, ChemistryActivity.class);
        intent.putExtra("type", "atomic");
        activity.startActivityForResult(intent, 0);
    }
}
