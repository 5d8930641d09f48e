/*
 * Checks the calculator screen's fragments, toolbar actions and buttons, using a fresh
 * MainActivity and configuration for each test. click and menu return the next Intent that the
 * Robolectric shadow recorded as started, or null if none was recorded. Most tests inspect only
 * the Intent that was built, not a started screen. Dialogs are reached through ShadowDialog, and
 * fragments through the support fragment manager by container id or tag.
 */
package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.ConfigFactory;
import app.config2.AppSettings;
import app.keyboard.FullKeyboardFragment;
import app.util2.AppInfo;
import app.calc.fragment.ComplexDisplayFragment;
import app.calc.fragment.ComputeDisplayFragment;
import app.mode.CalcMode;
import app.ui.ExitAdFragment;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.graph.GraphActivity;
import com.calculator.tool.fx350ex.premium.PremiumActivity;
import com.calculator.tool.fx350ex.premium.PremiumFeaturesActivity;
import com.google.android.gms.ads.AdView;
import com.soltavik.common.purchase.AdGate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calculator screen and the jobs of its toolbar (MainMenuListener), through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        ConfigFactory.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity consumes the recorded Intent, so each call sees only what was
        // started since the previous call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent menu(int id) {
        // performIdentifierAction returns true only when the item was handled, so a missing menu
        // id fails here.
        assertTrue(activity.getToolbar().getMenu().performIdentifierAction(id, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsDisplayAndKeyboard() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ComputeDisplayFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_keyboard) instanceof FullKeyboardFragment);
        assertNotNull(activity.findViewById(R.id.display_input));
        assertNotNull(activity.findViewById(R.id.display_output));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_one).getVisibility());
        assertNotNull(activity.findViewById(R.id.btn_equals));
    }

    @Test
    public void modeChangeSwapsTheDisplay() {
        // The mode is changed by calling onStateChanged directly rather than through the mode
        // dialog.
        activity.onStateChanged(CalcMode.COMPLEX, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ComplexDisplayFragment);
        activity.onStateChanged(CalcMode.COMPUTE, true);
        shadowOf(Looper.getMainLooper()).idle();
        // The exact class is compared, so a subclass of ComputeDisplayFragment would fail here.
        assertEquals(ComputeDisplayFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
    }

    @Test
    public void angleLabelFollowsTheTappedUnit() {
        TextView label = activity.findViewById(R.id.txt_angle_mode);
        // The label starts at DEG, and one tap moves it to RAD.
        assertEquals("DEG", label.getText().toString());
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RAD", label.getText().toString());
    }

    @Test
    public void soundKeyFlipsThePreference() {
        AppSettings settings = AppSettings.getInstance(activity);
        // The current value is read first instead of assuming a default. Two taps must restore it.
        boolean before = settings.isSoundEnabled();
        activity.findViewById(R.id.btn_sound).performClick();
        assertNotEquals(before, settings.isSoundEnabled());
        activity.findViewById(R.id.btn_sound).performClick();
        assertEquals(before, settings.isSoundEnabled());
    }

    @Test
    public void feedbackStartsAnEmail() {
        Intent chooser = click(R.id.btn_feedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The first recipient must be AppInfo.supportEmail.
        assertEquals(AppInfo.supportEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback for"));
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent intent = menu(R.id.action_rate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link carries the app's package name.
        assertEquals("market://details?id=com.calculator.tool.fx350ex", intent.getDataString());
    }

    @Test
    public void shareSendsTheStoreAddress() {
        Intent chooser = click(R.id.btn_share);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end is checked, so the text before the package id may vary.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.calculator.tool.fx350ex"));
    }

    @Test
    public void graphOpensTheFirstGraph() {
        Intent intent = menu(R.id.action_graph);
        assertEquals(GraphActivity.class.getName(), intent.getComponent().getClassName());
        // Here the extra is the bare file name of the first graph document.
        assertEquals("Graph1.xml", intent.getStringExtra(
                "casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE"));
    }

    @Test
    public void chemistryOpensEquationsOrAtoms() {
        Intent equations = menu(R.id.action_chemistry_equations);
        // Both chemistry actions open the same activity and differ only in the "type" extra.
        assertEquals("com.calculator.tool.fx350ex.chemistry.ChemistryActivity", equations.getComponent().getClassName());
        assertEquals("equations", equations.getStringExtra("type"));
        assertEquals("atomic", menu(R.id.action_chemistry_atomic).getStringExtra("type"));
    }

    @Test
    public void upgradeOpensThePremiumFeatures() {
        Intent intent = click(R.id.btn_upgrade);
        assertEquals(PremiumFeaturesActivity.class.getName(), intent.getComponent().getClassName());
        // The two upgrade buttons open different activities.
        assertEquals(PremiumActivity.class.getName(), click(R.id.btn_upgrade_small).getComponent().getClassName());
    }

    @Test
    public void lockedPadAsksForPremiumAndTheUpgradeEndsUnpaid() {
        View pad = activity.findViewById(R.id.pad_right);
        pad.performClick();
        // Tapping the locked pad shows an AlertDialog with the premium-only message.
        AlertDialog premium = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.feature_only_available_in_premium_version),
                ((TextView) premium.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts the purchase. Here it ends with a refusal message, and AdGate
        // stays locked.
        premium.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView refused = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(refused.getText().toString().startsWith("The purchase was not completed"));
        assertFalse(AdGate.isUnlocked(activity));
        // The pad stays locked: the next tap asks again.
        pad.performClick();
        // A different dialog object shows that the second tap opened a new prompt.
        assertNotSame(premium, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerAndExitDialogHoldTheStandInAd() {
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.container_ad);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner container is visible and holds an AdView as its first child.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // Back does not finish the activity. It shows ExitAdFragment under that tag.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ExitAdFragment exit = (ExitAdFragment) activity.getSupportFragmentManager().findFragmentByTag("ExitAdFragment");
        assertTrue(((ViewGroup) exit.getView().findViewById(R.id.container_ad)).getChildAt(0) instanceof AdView);
        exit.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel closes the exit fragment and leaves the activity running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        exit = (ExitAdFragment) activity.getSupportFragmentManager().findFragmentByTag("ExitAdFragment");
        exit.getView().findViewById(R.id.btn_exit).performClick();
        // isFinishing is checked straight after the click on the exit button.
        assertTrue(activity.isFinishing());
    }
}
