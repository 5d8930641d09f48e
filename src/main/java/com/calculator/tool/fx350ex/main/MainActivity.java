/*
 * Hosts the calculator: a keyboard fragment and a display fragment chosen by the current mode,
 * plus a presenter built for that pair. After a restart, onCreate finds both fragments again by
 * tag; otherwise it adds fresh COMPUTE ones. The mode is kept in the saved state so the rebuilt
 * presenter matches the restored display. createDisplay and createPresenter must agree on each
 * mode's display type, because the presenter casts the display to its view interface. Key events
 * go to the current presenter first, and DatabasePresenter restores data on start and saves it on
 * stop.
 */
package com.calculator.tool.fx350ex.main;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import app.calc.fragment.ComplexDisplayFragment;
import app.calc.fragment.ComputeDisplayFragment;
import app.calculator.CalculatorContract;
import app.calculator.CalculatorPresenter;
import app.clipboard.ClipboardManager2;
import app.config.ConfigFactory;
import app.config.ConfigKeys;
import app.database.DatabasePresenter;
import app.display.BaseNDisplayFragment;
import app.display2.BaseDisplayFragment;
import app.history2.HistoryEntry;
import app.keyboard.FullKeyboardFragment;
import app.matrix.MatrixDisplayContract;
import app.matrix.MatrixDisplayFragment;
import app.matrix.MatrixDisplayPresenter;
import app.menu.ExpressionEvaluator;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.mode.EquationInput;
import app.table.TableDisplayFragment;
import app.table.TableEditorFragment;
import app.table.TableState;
import app.ui.ExitAdFragment;
import calc.async.StartupCheckTask;
import calc.result.MatrixResultFragment;
import calc.result.ResultContracts;
import calc.result.ResultPresenter;
import stat.view.StatDisplayFragment;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.history.HistoryActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltavik.common.purchase.AdGate;

/**
 * The calculator screen: the display fragment of the current mode over the keyboard fragment,
 * joined by the mode's presenter. The keyboard switches modes; the presenter reports each switch
 * here (onStateChanged), and the display and presenter of the new mode replace the old ones.
 */
public class MainActivity extends BaseActivity implements ModeChangeListener {
    /**
     * Bundle key for the mode, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_MODE = "KEY_MODE";
    /**
     * Tag by which the display fragment is found again after a restart.
     */
    private static final String TAG_DISPLAY = "DisplayFragment";
    /**
     * Set up by setupVibrator.
     */
    protected Vibrator vibrator;
    /**
     * Replaced on every mode switch. Keys, back presses and activity results all go to whichever
     * presenter is current.
     */
    private CalculatorContract.Presenter presenter;
    private FullKeyboardFragment keyboard;
    /**
     * The mode whose display is shown.
     */
    private CalcMode2 mode = CalcMode.COMPUTE;
    private MainMenuListener menuListener;
    /**
     * Saves the variables, matrices, vectors and stat data when the screen stops and restores
     * them when it starts.
     */
    private DatabasePresenter database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chosen theme is set before the window is made.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar();
        ConfigFactory.getInstance().attach(this);

        FragmentManager manager = getSupportFragmentManager();
        BaseDisplayFragment host = null;
        if (savedInstanceState != null) {
            // After a restart the fragments come back from the fragment manager, so only the mode
            // has to be read. It decides which presenter is built for the restored display.
            mode = (CalcMode2) savedInstanceState.getSerializable(KEY_MODE);
            keyboard = (FullKeyboardFragment) manager.findFragmentByTag(FullKeyboardFragment.TAG);
            host = (BaseDisplayFragment) manager.findFragmentByTag(TAG_DISPLAY);
        }
        // If either fragment is missing, both are replaced and the saved mode is dropped, so the
        // presenter never meets a display of another mode.
        if (keyboard == null || host == null) {
            // The keyboard starts in COMPUTE mode, so the display starts with that mode's.
            mode = CalcMode.COMPUTE;
            keyboard = FullKeyboardFragment.newInstance(true);
            host = ComputeDisplayFragment.newInstance();
            // The keyboard first: the display looks up the status labels in the keyboard's views.
            manager.beginTransaction()
                    .replace(R.id.fragment_keyboard, keyboard, FullKeyboardFragment.TAG)
                    .replace(R.id.content, host, TAG_DISPLAY)
                    .commit();
        }
        // Built after the fragments are in place, because the presenter registers with both of
        // them.
        presenter = createPresenter(mode, host);
        database = new DatabasePresenter(this, null);
        setupVibrator();
        if (savedInstanceState == null) {
            // Warm-up and angle check, once per start; on the pool, since it first waits 3 s and
            // would hold up the app's other background tasks queued behind it (execute() is serial).
            new StartupCheckTask(true, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        onContentCreated();
    }

    @Override
    protected void onStart() {
        // Restored before super.onStart, which starts the fragments, so they see the restored
        // data.
        database.restore();
        ClipboardManager2.getInstance().restore(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saved after super.onStop has stopped the fragments.
        database.save();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragments' views exist from onStart on.
        presenter.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to pick the presenter for the restored display.
        outState.putSerializable(KEY_MODE, mode);
    }

    @Override
    protected void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The same listener later serves the options menu in onCreateOptionsMenu, which runs after
        // onCreate has set it.
        menuListener = new MainMenuListener(this);
        // Not every layout has every button, so each one is looked up and skipped when absent.
        int[] buttons = {R.id.btn_sound, R.id.btn_rate, R.id.btn_feedback, R.id.btn_upgrade, R.id.btn_share};
        for (int id : buttons) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(menuListener);
            }
        }
        ImageView sound = (ImageView) findViewById(R.id.btn_sound);
        if (sound != null) {
            // The sound button's icon follows whether sound is on in the settings.
            sound.setImageResource(settings.isSoundEnabled()
                    ? R.drawable.fmlcdjcperszujarjelzasyz_eiaar_arpye_s_ospyswhsdecabs
                    : R.drawable.wdvbgkujmybsmluurpezlvbdhgubrzhgxf_vyroncciepcupgdgbs);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Every menu item goes to the same listener as the toolbar buttons.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setOnMenuItemClickListener(menuListener);
        }
        return true;
    }

    /**
     * Puts the display and presenter of the given mode in place, unless that mode is already shown.
     */
    @Override
    public void onStateChanged(CalcMode2 mode, boolean b) {
        // A null mode, or the mode already shown, changes nothing, so a repeated report does not
        // rebuild the display.
        if (mode == null || mode.equals(this.mode)) {
            return;
        }
        this.mode = mode;
        BaseDisplayFragment host = createDisplay(mode);
        // commitAllowingStateLoss lets a switch reported after the state was saved still go
        // through instead of throwing. The mode field already holds the new mode at this point.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, host, TAG_DISPLAY)
                .commitAllowingStateLoss();
        // The new presenter replaces the field, so later keys and results go to it and its
        // display.
        presenter = createPresenter(mode, host);
    }

    private BaseDisplayFragment createDisplay(CalcMode2 mode) {
        // MATRIX and VECTOR share one display. Any mode that is an EquationInput gets a result
        // display built for that input. Every mode not matched here falls back to the compute
        // display.
        if (CalcMode.COMPLEX.equals(mode)) {
            return ComplexDisplayFragment.newInstance();
        } else if (CalcMode.BASE_N.equals(mode)) {
            return BaseNDisplayFragment.newInstance();
        } else if (CalcMode.STAT.equals(mode)) {
            return StatDisplayFragment.newInstance();
        } else if (CalcMode.MATRIX.equals(mode) || CalcMode.VECTOR.equals(mode)) {
            return MatrixDisplayFragment.newInstance();
        } else if (CalcMode.TABLE.equals(mode)) {
            return TableDisplayFragment.newInstance();
        } else if (mode instanceof EquationInput) {
            return MatrixResultFragment.newInstance((EquationInput) mode);
        }
        return ComputeDisplayFragment.newInstance();
    }

    /**
     * The presenter registers itself with the display and the keyboard.
     */
    private CalculatorContract.Presenter createPresenter(CalcMode2 mode, BaseDisplayFragment host) {
        // Each branch casts the display to the view interface its presenter needs, so the branches
        // must match createDisplay. STAT, MATRIX and VECTOR share MatrixDisplayPresenter, while
        // COMPLEX, like COMPUTE, gets CalculatorPresenter. A mismatch fails with
        // ClassCastException.
        if (CalcMode.BASE_N.equals(mode)) {
            return new ExpressionEvaluator(this, host, keyboard);
        } else if (CalcMode.STAT.equals(mode) || CalcMode.MATRIX.equals(mode) || CalcMode.VECTOR.equals(mode)) {
            return new MatrixDisplayPresenter(this, (MatrixDisplayContract.DisplayView) host, keyboard);
        } else if (CalcMode.TABLE.equals(mode)) {
            return new TableEditorFragment(this, (TableState.TableCallback) host, keyboard);
        } else if (mode instanceof EquationInput) {
            return new ResultPresenter(this, (ResultContracts.MatrixViewContract) host, keyboard);
        }
        return new CalculatorPresenter(this, host, keyboard);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets the key first; only a key it does not handle reaches the default
        // handling.
        return presenter.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return presenter.handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back first brings the keyboard back to its first page.
        if (presenter.isDisplayEnabled()) {
            return;
        }
        // A free user leaves through the exit dialog, with an ad while the remote config asks for one.
        if (!AdGate.isPremium(this) && ConfigFactory.getInstance().isEnabled(ConfigKeys.casioShowAdsOnExit)) {
            View adView = adsManager.createLargeBannerAds();
            adsManager.loadBanner(adView);
            ExitAdFragment.create(adView).show(getSupportFragmentManager(), "ExitAdFragment");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // Back from the settings: the theme, keyboard and formats may have changed.
            recreate();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Null when the result holds no entry, and then nothing is shown.
            HistoryEntry entry = HistoryActivity.readHistoryResult(data);
            if (entry != null) {
                presenter.showResult(entry.getInput());
            }
        } else if (resultCode == 1005 && data != null) {
            // The handwriting screen returns the recognized expression and its type.
            presenter.parseInput(data.getStringExtra("EXTRA_EXPRESSION_STRING"),
                    data.getStringExtra("EXTRA_EXPRESSION_TYPE"));
        }
    }

    public FirebaseAnalytics getAnalytics() {
        // Looks the analytics instance up on every call rather than keeping it.
        return FirebaseAnalytics.getInstance(this);
    }

    /**
     * The remote config may have turned the banner on.
     */
    public void onRemoteConfigFetched() {
        showBannerAds();
    }

    /**
     * Called by the keyboard before it switches to a mode picked in the mode dialog; the display
     * follows through onStateChanged.
     */
    public void onModeChanged() {
    }

    public void setupVibrator() {
        // Fetched once; later calls keep the service already held.
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
    }
}
