package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.config.ConfigFactory;
import app.config2.AppSettings;
import app.keyboard.FullKeyboardFragment;
import app.util2.AppInfo;
import app.calc.fragment.ComplexDisplayFragment;
import app.calc.fragment.ComputeDisplayFragment;
import app.mode.CalcMode;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.graph.GraphActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent menu(int id) {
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
        activity.onStateChanged(CalcMode.COMPLEX, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ComplexDisplayFragment);
        activity.onStateChanged(CalcMode.COMPUTE, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ComputeDisplayFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
    }

    @Test
    public void soundKeyFlipsThePreference() {
        AppSettings settings = AppSettings.getInstance(activity);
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
        assertEquals(AppInfo.supportEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback for"));
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent intent = menu(R.id.action_rate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.calculator.tool.fx350ex", intent.getDataString());
    }

    @Test
    public void shareSendsTheStoreAddress() {
        Intent chooser = click(R.id.btn_share);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.calculator.tool.fx350ex"));
    }

    @Test
    public void graphOpensTheFirstGraph() {
        Intent intent = menu(R.id.action_graph);
        assertEquals(GraphActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Graph1.xml", intent.getStringExtra(
                "casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE"));
    }

    @Test
    public void chemistryOpensEquationsOrAtoms() {
        Intent equations = menu(R.id.action_chemistry_equations);
        assertEquals("com.calculator.tool.fx350ex.chemistry.ChemistryActivity", equations.getComponent().getClassName());
        assertEquals("equations", equations.getStringExtra("type"));
        assertEquals("atomic", menu(R.id.action_chemistry_atomic).getStringExtra("type"));
    }

    @Test
    public void upgradeOpensThePremiumFeatures() {
        Intent intent = click(R.id.btn_upgrade);
        assertEquals("com.calculator.tool.fx350ex.premium.PremiumActivity", intent.getComponent().getClassName());
    }
}
