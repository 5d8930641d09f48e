/*
 * Hosts the full calculator keyboard: every key click goes to the active KeyboardController held
 * in `presenter`, except a few navigation keys the fragment handles itself. switchMode picks and
 * attaches a controller for the chosen CalcMode2, and swaps the key binder when Base-N mode is
 * entered or left. The calculator presenter (`listener`) and any buffered expression are handed to
 * each controller in setDefaultState. Key sound, vibration and preference-driven key labels are
 * kept here, and the mode plus the controller's state are saved and restored across view
 * recreation.
 */
package app.keyboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ConfigKeys;
import app.calculator.CalculatorContract;
import calc.app.basen.ui.Calculator;
import app.menu2.BaseSolveFragment;
import app.menu2.ComplexModeFragment;
import app.ui.history.HistoryAdapter;
import app.binding.CalculatorBinder;
import app.matrix.ui.MatrixFragment;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.mode.EquationInput;
import app.mode.InequalityMode;
import app.mode.ModeRegistry;
import app.mode.PolynomialMode;
import app.mode.SystemEquationMode;
import app.solve.ui.EquationPresenter;
import app.model.base.ExtremumResultHandler;
import app.model.base.LinearResultHandler;
import app.model.base.MultiResultHandler;
import app.model.base.SingleResultHandler;
import app.model.base.SystemResultHandler;
import app.model.base.TwoVarSystemResultHandler;
import calc.app.stat.ui.StatFragment;
import app.table.ui.TableListener;
import calc.app.vector.VectorFragment;
import unitconverter.ui.ConverterPresenter;
import app.data.ExpressionList;
import expr.check.ExpressionReader;
import app.math.token.MathToken;
import app.clipboard.ClipboardManager2;
import app.export.PlainTextExporter;
import calc.system.SystemClipboard;
import app.ui.button.MultiButtonView;
import c.s.editor.OnActionListener;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.formulas.FormulasActivity;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.view.calcbutton.DivisionButton;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DialogUtils;
import com.soltavik.common.utils.ToastUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FullKeyboardFragment
        extends BaseKeyboardFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, OnActionListener {
    public static final String TAG = "FullKeyboardFragment";
    public static final String KEY_MODE = "KEY_MODE";
    public static final String EXTRA_ACTIVE = "EXTRA_ACTIVE";
    /**
     * Set in initVibrator; vibrate() still checks it for null.
     */
    private Vibrator vibrator;
    /**
     * Active keyboard controller, returned by getDefaultState; the default branch of onClick sends
     * keys to it.
     */
    private KeyboardController presenter;
    /**
     * Calculator presenter; each controller gets it in setDefaultState, and many actions here do
     * nothing while it is null.
     */
    private CalculatorContract.Presenter listener;
    /**
     * Last mode recorded by switchMode, compared by identity there to skip repeats, and saved
     * under KEY_MODE.
     */
    private CalcMode2 mode;
    private AudioManager audioManager;
    /**
     * Kept so that a second showModeDialog call dismisses the dialog still on screen.
     */
    private Dialog modeDialog;
    private SoundPool soundPool;
    /**
     * Overwritten from the EXTRA_ACTIVE argument in onViewCreated.
     */
    private boolean keysEnabled = true;
    /**
     * Expression received before a controller (or listener) was available; setDefaultState applies
     * it and clears it.
     */
    private ExpressionList pendingExpression;
    /**
     * -1 means no sample has been loaded yet; the sound-path preference handler stops the old id
     * only when it is not -1.
     */
    private int soundId = -1;
    /**
     * Set true by the first completed load and never set back to false.
     */
    private boolean soundLoaded = false;

    /**
     * With active false, onViewCreated() leaves keysEnabled false, skips the initial mode switch, and onClick
     * ignores every key.
     */
    public static FullKeyboardFragment newInstance(boolean active) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_ACTIVE, active);
        FullKeyboardFragment fragment = new FullKeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * openLinked is true only for a pick in the mode dialog. It logs analytics and notifies
     * MainActivity. Restores from onViewCreated() pass false.
     */
    private void switchMode(CalcMode2 mode, boolean openLinked) {
        // Analytics are logged before the same-mode check, so picking the already active mode from
        // the dialog still logs an event.
        if (getContext() != null && openLinked) {
            FirebaseAnalytics.getInstance(getContext()).logEvent(ConfigKeys.changeModeName(mode), new Bundle());
        }

        // Identity check: switching to the mode already shown changes nothing, including the
        // binder.
        if (this.mode == mode) return;

        if (openLinked) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity)
                ((MainActivity) activity).onModeChanged();
        }

        // Each branch clears the current controller's listeners, attaches a new controller, then
        // asks the presenter to show the mode's panel.
        if (CalcMode.COMPUTE.equals(mode)) {
            detachKeyboard();
            attachKeyboard(new BaseSolveFragment());
            if (listener != null)
                listener.showPanel(mode);

        } else if (CalcMode.COMPLEX.equals(mode)) {
            detachKeyboard();
            attachKeyboard(new ComplexModeFragment());
            if (listener != null)
                listener.showPanel(mode);

        } else if (CalcMode.STAT.equals(mode)) {
            detachKeyboard();
            attachKeyboard(new StatFragment());
            if (listener != null) {
                listener.showPanel(mode);
                // The mode menu is anchored at a keypad button of the fragment's view, so this
                // needs getView() to be non-null; it runs only when a listener is set.
                getDefaultState().openStatMenu(getView().findViewById(R.id.btn_one));
            }

        } else if (CalcMode.BASE_N.equals(mode)) {
            detachKeyboard();
            attachKeyboard(new Calculator());
            if (listener != null)
                listener.showPanel(CalcMode.BASE_N);

        } else if (CalcMode.TABLE.equals(mode)) {
            detachKeyboard();
            attachKeyboard(new TableListener());
            if (listener != null)
                listener.showPanel(CalcMode.TABLE);

        } else if (CalcMode.MATRIX.equals(mode)) {
            detachKeyboard();
            attachKeyboard(new MatrixFragment());
            if (listener != null) {
                listener.showPanel(CalcMode.MATRIX);
                getDefaultState().openMatrixMenu(getView().findViewById(R.id.btn_four));
            }

        } else if (CalcMode.VECTOR.equals(mode)) {
            detachKeyboard();
            attachKeyboard(new VectorFragment());
            if (listener != null) {
                listener.showPanel(CalcMode.VECTOR);

                getDefaultState().openVectorMenu(getView().findViewById(R.id.btn_five));
            }
        } else if (mode instanceof InequalityMode) { //inequality
            // Every branch from here builds an EquationPresenter over the mode as EquationInput;
            // only the result handler differs.
            EquationPresenter presenter = new EquationPresenter<>((EquationInput) mode, new SingleResultHandler());
            detachKeyboard();
            attachKeyboard(presenter);
            if (listener != null)
                listener.showPanel(mode);
        } else if (mode instanceof PolynomialMode) {//poly
            // A quadratic (degree 2) gets ExtremumResultHandler; any other degree, e.g. 3, gets
            // MultiResultHandler.
            if (((PolynomialMode) mode).getDegree() == 2) {
                EquationPresenter presenter = new EquationPresenter<>((EquationInput) mode, new ExtremumResultHandler());
                detachKeyboard();
                attachKeyboard(presenter);
                if (listener != null)
                    listener.showPanel(mode);
            } else {
                EquationPresenter presenter = new EquationPresenter<>((EquationInput) mode, new MultiResultHandler());
                detachKeyboard();
                attachKeyboard(presenter);
                if (listener != null)
                    listener.showPanel(mode);
            }
        } else if (mode instanceof SystemEquationMode) {
            // Size 2 uses TwoVarSystemResultHandler, 3 SystemResultHandler, 4 LinearResultHandler;
            // any other size attaches nothing, yet the mode is still recorded below.
            switch (((SystemEquationMode) mode).getSize()) {
                case 2:
                    EquationPresenter presenter2 = new EquationPresenter<>((EquationInput) mode, new TwoVarSystemResultHandler());
                    detachKeyboard();
                    attachKeyboard(presenter2);
                    if (listener != null)
                        listener.showPanel(mode);
                    break;
                case 3:
                    EquationPresenter presenter = new EquationPresenter<>((EquationInput) mode, new SystemResultHandler());
                    detachKeyboard();
                    attachKeyboard(presenter);
                    if (listener != null)
                        listener.showPanel(mode);
                    break;
                case 4:
                    EquationPresenter presenter4 = new EquationPresenter<>((EquationInput) mode, new LinearResultHandler());
                    detachKeyboard();
                    attachKeyboard(presenter4);
                    if (listener != null)
                        listener.showPanel(mode);
                    break;
            }
        } else if (mode.equals(ModeRegistry.unitConverterMode)) {
            // From the dialog this opens the converter screen instead of its keyboard. With a null
            // listener nothing is attached, yet the mode is still recorded.
            if (openLinked) {
                if (listener != null) {
                    listener.openUnitConverter();
                    // Returning here leaves `mode` unchanged and the previous keyboard attached,
                    // so reopening the dialog can pick the converter again.
                    return;
                }
            } else {
                detachKeyboard();
                attachKeyboard(new ConverterPresenter());
                if (listener != null)
                    listener.showPanel(mode);
            }
        }

        // Reads the old mode, so it must run before the assignment below; each direction replaces
        // the keypad and rebinds all buttons of the view.
        if (this.mode == CalcMode.BASE_N) {
            //when user change from 'have base n' mode
            //we need replace binder class
            this.keypad = new KeyboardManager(getContext()).createController(this);
            setupButtons(getView());
        } else if (mode == CalcMode.BASE_N) {
            //Note: we need attach binder to base n mode when open
            this.keypad = new CalculatorBinder(this);
            setupButtons(getView());
        }
        // Recorded last, after the binder swap has compared old and new modes.
        this.mode = mode;

    }


    /**
     * switchMode always calls detachKeyboard immediately before this.
     */
    private void attachKeyboard(KeyboardController controller) {
        setState(controller);
    }

    private void detachKeyboard() {
        clearListeners();
    }

    private void initVibrator() {
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }


    private void initSound() {
        // API 21 and later build a pool of up to 10 streams with sonification attributes; older
        // devices get one stream on the notification stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttrib).setMaxStreams(10).build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        }

        // Marks loading done for whichever sample finished, without looking at sampleId or status.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundLoaded = true;
            }
        });

        // A missing or unreadable asset is only printed; soundId keeps its earlier value (-1 at
        // first) and soundLoaded stays false.
        try {
            String sound = settings.getKeySoundPath();
            soundId = soundPool.load(getContext().getAssets().openFd(sound), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needed by playKeySound to scale the volume.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private void releaseSound() {
        if (soundPool != null) {
            soundPool.stop(soundId);
            soundPool.release();
        }
    }

    private void playKeySound() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "playSound() called");
        }
        if (settings.isSoundEnabled()) {
            int streamType = AudioManager.STREAM_MUSIC;
            // Half of the music stream's current/max ratio; the float cast avoids integer
            // division, e.g. 6 of 15 gives 0.4 × 0.5 = 0.2.
            float volume = (float) audioManager.getStreamVolume(streamType)
                    / audioManager.getStreamMaxVolume(streamType)
                    * 0.5f;
            // Presses before any sample has finished loading play nothing.
            if (soundLoaded)
                soundPool.play(soundId, volume, volume, 1, 0, 1f);
        }
    }


    /**
     * Reverses initSound and the listener registration done in onStart.
     */
    @Override
    public void onDestroy() {
        // Registration happens in onStart, but unregistering only here means the listener stays
        // registered across stop/start pairs.
        releaseSound();
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both must run before clearDisplay, whose sound-path refresh stops and reloads the sample
        // through soundPool.
        initVibrator();
        initSound();
        clearDisplay();
        // Assumes arguments were set, as newInstance does; an inactive keyboard skips mode setup
        // entirely.
        keysEnabled = getArguments().getBoolean(EXTRA_ACTIVE);
        if (keysEnabled) {
            if (savedInstanceState != null && savedInstanceState.containsKey(KEY_MODE)) {
                // false here means no analytics or MainActivity notice, and the unit converter
                // mode attaches its keyboard instead of opening its screen.
                switchMode((CalcMode2) savedInstanceState.getSerializable(KEY_MODE), false);
                // Runs after switchMode so the saved state goes into whatever controller is
                // current after the switch.
                if (presenter != null) {
                    presenter.restoreState(savedInstanceState);
                }
            } else {
                // No saved mode (first creation) falls back to the base class's defaultMode.
                switchMode(defaultMode, false);
            }
        }
    }


    @Override
    public void setPresenter(CalculatorContract.Presenter presenter) {
        listener = presenter;
        // Later controllers receive the listener in setDefaultState; this covers the one already
        // attached.
        if (this.presenter != null) {
            this.presenter.setPresenter(presenter);
        }
    }

    @Override
    public void setExpressions(ExpressionList expressionList) {
        if (getDefaultState() != null) {
            pendingExpression = null;
            getDefaultState().setExpression(expressionList);
        } else {
            // Buffered until setDefaultState finds both a controller and a listener.
            pendingExpression = expressionList;
        }
    }

    @Override
    public void copyResult() {
        if (getDefaultState() != null) {
            try {
                // The structured list and its plain-text export are stored together, so
                // pasteFromClipboard can read back the list rather than reparse text.
                PlainTextExporter exporter = new PlainTextExporter();
                ExpressionList expressionList = getDefaultState().getExpression();
                String copy = exporter.export(expressionList);

                ClipboardManager2.getInstance().store(getContext(), expressionList, copy);

                ToastUtil.showToast(getActivity(), R.string.copied, Toast.LENGTH_SHORT);
            } catch (Exception e) {
                // Any failure while exporting or storing is shown as its message instead of the
                // "copied" toast.
                ToastUtil.showToast(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.showToast(getActivity(), R.string.cannot_copy, Toast.LENGTH_SHORT);
        }
    }


    public void vibrate() {
        // Needs settings, the system vibrator and the user's vibrate setting; exceptions from the
        // vibrator are swallowed.
        if (settings != null && vibrator != null && settings.isVibrateEnabled()) {
            try {
                vibrator.vibrate(settings.getVibrateDuration());
            } catch (Exception ignored) {
            }
        }
    }

    public String getName() {
        return TAG;
    }

    @Override
    public void onUndo() {
        // The undo, redo and zoom actions below vibrate only when they were forwarded to the host.
        if (listener != null) {
            listener.getHost().onUndo();
            vibrate();
        }
    }


    @Override
    public void onRedo() {
        if (listener != null) {
            listener.getHost().onRedo();
            vibrate();
        }
    }

    @Override
    public void onZoomIn() {
        if (listener != null) {
            listener.getHost().onZoomIn();
            vibrate();
        }
    }

    @Override
    public void onZoomOut() {
        if (listener != null) {
            listener.getHost().onZoomOut();
            vibrate();
        }
    }

    /**
     * Intentionally empty callbacks of OnActionListener.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public KeyboardController getDefaultState() {
        return presenter;
    }

    @Override
    public void setDefaultState(KeyboardController keyboardController) {
        // The field is replaced even when the listener is still missing; only the wiring below
        // waits for it.
        this.presenter = keyboardController;
        if (presenter != null && listener != null) {
            setViewport(keyboardController.getButtonKey());
            presenter.setPresenter(listener);
            // A buffered expression reaches the controller only here, once a listener exists too.
            if (pendingExpression != null) {
                presenter.setExpression(pendingExpression);
                pendingExpression = null;
            }
        }
    }

    @Override
    public void clearDisplay() {
        Log.d(TAG, "updateFromSettings() called");

        // Replays four preference keys to sync sound, scrolling and decimal separator with the
        // stored settings; those handlers ignore the null SharedPreferences. The division-sign key
        // is not replayed.
        onSharedPreferenceChanged(null, getString(R.string.key_sound_path));
        onSharedPreferenceChanged(null, getString(R.string.key_page_scroll));
        onSharedPreferenceChanged(null, getString(R.string.key_keyboard_scroll));
        onSharedPreferenceChanged(null, getString(R.string.key_pref_decimal_separator));
    }

    @Override
    public void appendKey(int id) {
        // Clicks the first button with a matching id through onClick, so keysEnabled still
        // applies; an id with no button does nothing.
        for (MultiButtonView key : buttons) {
            if (key instanceof View && key.getId() == id) {
                onClick((View) key);
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mode is saved only when set, which is why onViewCreated checks containsKey before
        // restoring.
        if (mode != null)
            outState.putSerializable(KEY_MODE, mode);
        if (presenter != null)
            presenter.saveState(outState);

    }

    /**
     * select mode
     */
    protected void showModeDialog(View view) {
        // Only one mode dialog is kept on screen at a time.
        if (modeDialog != null && modeDialog.isShowing()) {
            modeDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(R.layout.dialog_select_mode);
        modeDialog = builder.create();
        // Shown before looking up its RecyclerView, since an AlertDialog installs its content view
        // when shown.
        DialogUtils.show(getActivity(), modeDialog);

        RecyclerView recyclerView = (RecyclerView) modeDialog.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        HistoryAdapter adapter = new HistoryAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setItemListener(new HistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(CalcMode2 calcMode) {
                // A pick dismisses the dialog and switches with openLinked true, which logs
                // analytics and notifies MainActivity.
                modeDialog.dismiss();
                switchMode(calcMode, true);
            }

            @Override
            public void onInfoClick(CalcMode2 mode) {
                FirebaseAnalytics.getInstance(getContext())
                        .logEvent("open_math_formulas", new Bundle());

                // Opens the formulas screen for the mode's formula id; the request code 0 result
                // is not handled here.
                Intent detailIntent = new Intent(getActivity(), FormulasActivity.class);
                detailIntent.putExtra("com.calculator.tool.fx350ex.formulas.ytivitcAsalumroF_ZVzyqApQoyuiHIECVDNRqngfkOVeuS.EXTRA_DOCUMENT_ID",
                        mode.getFormulaId());
                startActivityForResult(detailIntent, 0);
            }
        });
    }

    @Override
    public void pasteFromClipboard() {
        try {
            ClipboardManager2 clipboard = ClipboardManager2.getInstance();
            ExpressionList copy = clipboard.read(getContext());
            // ClipboardManager2's structured copy wins; only when it has none is the system
            // clipboard text parsed.
            if (copy == null) {
                CharSequence clip = SystemClipboard.getText(getContext());
                if (clip != null) {
                    copy = ExpressionReader.fromText(clip.toString());
                }
            }

            if (copy != null) {
                // Without a controller, listener or host the parsed tokens are silently dropped.
                if (getDefaultState() != null && listener != null && listener.getHost() != null) {
                    // Array sized exactly to the list so toArray fills it in order.
                    MathToken[] items = new MathToken[copy.size()];
                    copy.toArray(items);
                    getDefaultState().insertTokens(items);
                }
            } else {
                ToastUtil.showToast(getActivity(), R.string.clipboard_empty, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            // Read or parse errors, such as unparsable clipboard text, give the invalid-input
            // toast.
            ToastUtil.showToast(getActivity(), R.string.invalid_input, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        // Unregistered in onDestroy, so the listener lives only between these two calls.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }


    /**
     * When user click a key
     *
     * @param v - view
     */
    @Override
    public void onClick(View v) {
        // A disabled keyboard ignores every key, including pager, history, mode and settings
        // buttons.
        if (!keysEnabled) return;
        DebugLog.logView(v);
        switch (v.getId()) {
            // Page 0 of the pager is the main keyboard, page 1 the secondary.
            case R.id.btn_main_keyboard:
                //show main keyboard
                if (keyboardPager != null) {
                    keyboardPager.setCurrentItem(0);
                }
                break;
            case R.id.btn_secondary_keyboard:
                //show secondary keyboard
                if (keyboardPager != null) {
                    keyboardPager.setCurrentItem(1);
                }
                break;
            case R.id.btn_history:
                //show the history screen
                openHistory();
                break;
            case R.id.btn_modes:
            case R.id.txt_mode:
                //show dialog select mode
                showModeDialog(v);
                break;
            case R.id.btn_setting:
                //open settings
                if (listener != null) {
                    listener.openSettings();
                }
                break;
            // Any other id is input for the active controller; errors, including a null
            // controller, are logged only in debug builds.
            default:
                //key input
                try {
                    getDefaultState().onKeyClick(v);
                } catch (Exception e) {
                    if (DebugLog.DEBUG)
                        DebugLog.error(TAG, "onClick: ", e);
                }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press acts as SHIFT followed by the pressed key: the shift button is clicked
        // first, then this view.
        vibrate();
        appendKey(R.id.btn_shift);
        onClick(v);
        // Returning true consumes the long press, so the normal click does not also fire.
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // getString and settings need an attached fragment; clearDisplay and preference callbacks
        // can arrive when it is not.
        if (!isAdded()) {
            return;
        }

        if (getContext() == null) return;

        if (key.equals(getString(R.string.key_sound_path))) {
            try {
                String sound = settings.getKeySoundPath();
                // The previous sample is stopped before the new asset path is loaded.
                if (soundId != -1) soundPool.stop(soundId);
                soundId = soundPool.load(getContext().getAssets().openFd(sound), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (key.equals(getString(R.string.key_page_scroll))
                || key.equals(getString(R.string.key_keyboard_scroll))) {

            // Page scroll takes precedence: with both settings on, the pager pages and the left
            // pad's gestures are off.
            boolean pageScroll = settings.isPageScrollEnabled();
            boolean buttonScroll = !pageScroll && settings.isKeyboardScrollEnabled();

            if (keyboardPager != null)
                keyboardPager.setPagingEnable(pageScroll);

            if (leftPad != null) {
                leftPad.setGestureEnable(buttonScroll);
                leftPad.setOnScrollListener(this);
            }
        } else if (key.equals(getString(R.string.key_pref_decimal_separator))) {
            // Dot or comma; every decimal-separator button gets the new label.
            char newValue = settings.useDotDecimalSeparator() ? '.' : ',';
            for (MultiButtonView key2 : buttons) {
                if (key2 instanceof TextView) {
                    if (key2.getId() == R.id.btn_decimal_separator) {
                        ((TextView) key2).setText(String.valueOf(newValue));
                    }
                }
            }
        } else if (key.equals(getString(R.string.pref_key_division_sign))) {
            // Unlike the decimal loop, this stops at the first matching division button.
            for (MultiButtonView key2 : buttons) {
                if (key2 instanceof DivisionButton) {
                    if (key2.getId() == R.id.btn_divied) {
                        ((DivisionButton) key2).setText(settings.getDivisionSign());
                        break;
                    }
                }
            }
        } else if (getDefaultState() != null) {
            // Keys not handled above are passed to the active controller, if any.
            getDefaultState().onPreferenceChanged(sharedPreferences, key);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Sound and vibration fire on touch-down, before the click, so feedback is immediate.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            playKeySound();
            vibrate();
        }
        return false;  //false: can click
    }
}
