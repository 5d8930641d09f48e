/*
 * Hosts a calculator keyboard and keeps a stack of keyboard controllers whose top entry is the
 * active one. onCreate registers a broadcast receiver that pastes on ACTION_PASTE, and onDestroy
 * releases it. onCreateView builds the keypad controller and pager, and onViewCreated loads
 * settings, may lock the right pad, and binds every button through setupButtons. setState and
 * getDisplayState push and pop controllers, loading or saving each one's state in the private
 * "keyboard" preferences file. The descriptor factories build button actions that act on whatever
 * getDefaultState() returns when the button is pressed, not when the descriptor is built.
 */
package app.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calculator.CalculatorContract;
import app.ui.history.PadPagerAdapter;
import app.binding.KeyClickListener;
import app.ui.variables.CalculusPanel;
import app.ui.variables.ComplexPanel;
import app.ui.variables.FuncListPanel;
import app.ui.variables.LogicPanel;
import app.ui.variables.MathCategoryPanel;
import app.ui.variables.VariableKeyBinder;
import app.ui.variables.VectorMatrixPanel;
import app.ui.premium.PremiumDialogHelper;
import app.touch.RepeatTouchListener;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.ui.FunctionsDialogFragment;
import c.f.a.misc.Converter;
import app.result.Result;
import calc.async.AbstractTask;
import calc.parse.function.FunctionFactory;
import calc.parse.function.FunctionToken;
import app.math.token.MathToken;
import app.config2.AppSettings;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.history.HistoryActivity;
import com.calculator.tool.fx350ex.view.LeftPadView;
import com.calculator.tool.fx350ex.view.viewgroup.KeyboardPager;
import com.calculator.tool.fx350ex.view.viewgroup.RightPadView;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public abstract class BaseKeyboardFragment extends Fragment implements
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, CalculatorContract.KeyboardActionListener {

    /**
     * Settings key for the one-time format hint; it counts as true until the user confirms the
     * dialog in showChangeFormatHint.
     */
    public static final String KEY_FIRST_CLICK_EQUAL = "KEY_FIRST_CLICK_EQUAL";
    /**
     * Broadcast action that pasteReceiver answers by calling pasteFromClipboard().
     */
    public static final String ACTION_PASTE = "casio.calculator.keyboards.ACTION_PASTE";
    private static final String TAG = "BaseKeyboardFragment";
    /**
     * Every button passed to setPagerListener or attachPager, in registration order; setScale and
     * setViewport apply to all of them, and setupButtons clears their commands before rebinding.
     */
    protected final ArrayList<MultiButtonView> buttons = new ArrayList<>();
    /**
     * Controller stack: the top entry is the one that was last passed to setDefaultState and
     * receives input; entries below it are paused.
     */
    protected final Stack<KeyboardController> listeners = new Stack<>();
    protected LeftPadView leftPad;
    protected KeyClickListener keypad;
    protected KeyboardPager keyboardPager;
    protected AppSettings settings;

    /**
     * Starts as CalcMode.COMPUTE until setMode replaces it.
     */
    protected CalcMode2 defaultMode = CalcMode.COMPUTE;

    /** receive intent PASTE */
    private BroadcastReceiver pasteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in onCreate already limits delivery to ACTION_PASTE, and this
            // check also rejects a null intent.
            if (intent != null && BaseKeyboardFragment.ACTION_PASTE.equals(intent.getAction())) {
                pasteFromClipboard();
            }
        }
    };

    /**
     * Shows the named functions as a list; on success the first output term is cast to
     * FunctionToken and inserted into the current controller, so the dialog's result must hold a
     * FunctionToken at index 0.
     */
    private void showFunctionsDialog(String[] functions, final View anchor) {
        FunctionsDialogFragment dialog = FunctionsDialogFragment.create(Arrays.asList(functions), new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result output) {
                FunctionToken token = (FunctionToken) output.getOutputTerms().get(0);
                getDefaultState().insertFunction(token);
            }

            @Override
            public void onError(Exception e) {

            }
        });
        DialogUtils.show(getActivity(), dialog, anchor);
    }

    private SharedPreferences getPrefs() {
        // One private file named "keyboard" holds the state of every controller, so controllers
        // share one key space.
        return getContext().getSharedPreferences("keyboard", Context.MODE_PRIVATE);
    }

    // Unregisters the paste receiver.
    @Override
    public void onDestroy() {
        Context context = getContext();
        if (context != null) {
            // Pairs with the registration in onCreate(). Unregistering a receiver that was never
            // registered throws IllegalArgumentException.
            context.unregisterReceiver(pasteReceiver);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout spec chooses both the controller, wired to this fragment as its listener, and
        // the layout resource inflated below, so the two always come from the same
        // KeyboardManager.
        KeyboardLayoutSpec layout = new KeyboardManager(getActivity());
        setKeypad(layout.createController(this));
        View view = inflater.inflate(layout.getKeyboardId(), container, false);
        keyboardPager = (KeyboardPager) view.findViewById(R.id.container_keyboard);
        leftPad = (LeftPadView) view.findViewById(R.id.pad_left);
        // A layout without the pager id yields null, and the pager setup is skipped; isEditing
        // checks for that null.
        if (keyboardPager != null) {
            keyboardPager.setAdapter(new PadPagerAdapter(this));
            // Uses the adapter's page count as the offscreen limit, so with N pages every page
            // stays within the limit.
            keyboardPager.setOffscreenPageLimit(keyboardPager.getAdapter().getCount());
        }
        return view;
    }


    @Override
    public KeyboardController getDisplayState() {
        if (DebugLog.enabled)
            DebugLog.log(TAG, "popKeyboardListener() called");
        KeyboardController listener = listeners.pop();
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        listener.saveSettings(editor);
        // apply() writes asynchronously, so the save does not block the UI thread.
        editor.apply();
        KeyboardController restored = listeners.peek();
        restored.onResume();
        setDefaultState(restored);
        return restored;
    }

    /**
     * The returned action removes at the captured code each time the button fires, using the
     * controller that is current at press time.
     */
    public ButtonDescriptor createVectorDescriptor(ButtonKey key, final int code) {
        return new ButtonDescriptor(key, new Converter() {
            @Override
            public Boolean convert(Object o, View v) {
                getDefaultState().removeAt(code);
                return false;
            }
        });
    }

    /**
     * The captured start and end are passed unchanged to replace() on the controller that is
     * current at press time.
     */
    public ButtonDescriptor createMatrixDescriptor(ButtonKey key, final int start, final int end) {
        return new ButtonDescriptor(key, new Converter() {
            @Override
            public Boolean convert(Object o, View v) {
                getDefaultState().replace(start, end);
                return false;
            }
        });
    }

    public ButtonDescriptor createDescriptor(ButtonKey key, final MathToken token) {
        return new ButtonDescriptor(key, new Converter() {
            @Override
            public Boolean convert(Object o, View v) {
                // Inserts a copy so the token captured in this descriptor is never itself placed
                // in an expression; each press gets a fresh instance.
                getDefaultState().insertToken(token.copy());
                return false;
            }
        });
    }

    public ButtonDescriptor createDescriptor(ButtonKey key, final String name) {
        return new ButtonDescriptor(key, new Converter() {
            @Override
            public Boolean convert(Object o, View v) {
                // The function is looked up by name on every press, so each insertion gets a new
                // FunctionToken.
                FunctionToken function = FunctionFactory.named(name);
                getDefaultState().insertFunction(function);
                return false;
            }
        });
    }

    @Override
    public void setScale(float scale) {
        // The count is used only for the debug log; scaling goes to every registered button.
        int size = buttons.size();
        if (DebugLog.enabled) {
            DebugLog.log(TAG, (Object) ("size = " + size));
        }
        for (MultiButtonView buttonView : buttons) {
            buttonView.setTextSizeScale(scale);
        }
    }

    /**
     * The argument is a string-array resource id whose entries become the dialog's function list.
     */
    public void showArrayMenu(int array, View anchor) {
        showFunctionsDialog(getResources().getStringArray(array), anchor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The settings must be loaded before setupButtons runs and before showChangeFormatHint is
        // used, since that method reads this field.
        this.settings = AppSettings.getInstance(getContext());
        // The lock state is checked once at view creation; when locked, the pad is disabled and
        // each later click checks again.
        if (!AdGate.isUnlocked(getContext())) {
            RightPadView rightPadView = (RightPadView) view.findViewById(R.id.pad_right);
            if (rightPadView != null) {
                rightPadView.setDisable(true);
                rightPadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click after unlocking enables the pad, and until then each click shows
                        // the premium dialog; the click listener stays installed either way.
                        if (AdGate.isUnlocked(getContext())) {
                            ((RightPadView) view).setDisable(false);
                        } else {
                            PremiumDialogHelper.showPremiumDialog(BaseKeyboardFragment.this);
                        }
                    }
                });
            }
        }
        setupButtons(view);
    }

    public abstract void copyResult();

    public abstract void pasteFromClipboard();

    /**
     * Pauses the current listener, pushes the given one on the stack and restores its saved state.
     */
    @Override
    public void setState(KeyboardController listener) {
        if (DebugLog.enabled)
            DebugLog.log(TAG, (Object) ("pushKeyboardListener() called with: listener = [" + listener + "]"));
        // Pauses the previous top only if the stack holds one, so the first push pauses nothing.
        if (!listeners.isEmpty() && listeners.peek() != null)
            listeners.peek().onPause();
        listeners.push(listener);
        setDefaultState(listener);
        KeyboardController restored = listener;
        // restore state
        SharedPreferences prefs = getPrefs();
        // State is loaded after the controller becomes current, so it is restored into the
        // instance that will receive input.
        restored.loadSettings(prefs);
    }

    public AppSettings getSettings() {
        return settings;
    }

    @Override
    public void setKeypad(KeyClickListener keypad) {
        this.keypad = keypad;
    }

    /**
     * set current mode in this fragment.
     */
    public void setMode(CalcMode2 mode) {
        // This only stores the mode; nothing here applies it to buttons or controllers.
        this.defaultMode = mode;
    }

    @Override
    public void setViewport(ButtonKey mode) {
        // Passes the key on to every registered button so they can switch which command set they
        // show.
        for (MultiButtonView groupButton : buttons) {
            groupButton.setMode(mode);
        }
    }

    @Override
    public void setPagerListener(MultiButtonView button) {
        if (button == null) return;
        // Buttons registered here get click, long-click and plain touch handling from this
        // fragment; a null button is ignored.
        buttons.add(button);
        View view = (View) button;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view.setOnTouchListener(this);
    }

    public void registerButton(MultiButtonView button) {
        // Same as setPagerListener.
        setPagerListener(button);
    }

    public KeyboardController getCalculator() {
        // Same as getDefaultState().
        return getDefaultState();
    }

    @Override
    public void attachPager(MultiButtonView button, boolean repeat) {
        if (button == null) return;
        // Unlike setPagerListener, no click or long-click listener is set here; only a repeating
        // touch listener is added when repeat is true, with this fragment passed as both of its
        // listener arguments.
        buttons.add(button);
        View view = (View) button;
        if (repeat) {
            view.setOnTouchListener(new RepeatTouchListener(400, 200, this, this));
        }
    }

    /**
     * Builds the same action as createDescriptor(ButtonKey, MathToken): a copy of the token is
     * inserted on each press.
     */
    public ButtonDescriptor createUnaryDescriptor(ButtonKey modeId, final MathToken token) {
        return new ButtonDescriptor(modeId, new Converter() {
            @Override
            public Boolean convert(Object o, View view) {
                getDefaultState().insertToken(token.copy());
                return false;
            }
        });
    }

    // Registers the paste receiver.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intent register receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PASTE);
        Context context = getContext();
        if (context != null) {
            // Registration depends on a non-null context here, and the receiver is released in
            // onDestroy().
            context.registerReceiver(pasteReceiver, filter);
        }
    }

    protected void setupButtons(View view) {
        //reset buttons
        for (MultiButtonView button : buttons) {
            // Clears commands on buttons registered earlier so that rebinding does not leave old
            // commands on them.
            button.clearCommands();
        }
        // The start time is used only for the debug timing log at the end.
        long start = System.currentTimeMillis();
        // Each call hands the inflated view and one button id to the keypad controller, which does
        // the binding for that key.
        keypad.onKeyClick(view, R.id.btn_shift);
        keypad.onKeyClick(view, R.id.btn_alpha);
        keypad.onKeyClick(view, R.id.btn_left);
        keypad.onKeyClick(view, R.id.btn_modes);
        keypad.onKeyClick(view, R.id.btn_main_keyboard);
        keypad.onKeyClick(view, R.id.btn_secondary_keyboard);
        keypad.onKeyClick(view, R.id.btn_history);

        keypad.onKeyClick(view, R.id.btn_calc);
        keypad.onKeyClick(view, R.id.btn_defined_integrate);
        keypad.onKeyClick(view, R.id.btn_reciprocal);
        keypad.onKeyClick(view, R.id.btn_log_n);
        keypad.onKeyClick(view, R.id.btn_frac);
        keypad.onKeyClick(view, R.id.btn_sqrt);
        keypad.onKeyClick(view, R.id.btn_square);
        keypad.onKeyClick(view, R.id.btn_power);
        keypad.onKeyClick(view, R.id.btn_log10);
        keypad.onKeyClick(view, R.id.btn_ln);
        keypad.onKeyClick(view, R.id.btn_neg);
        keypad.onKeyClick(view, R.id.btn_degree);
        keypad.onKeyClick(view, R.id.btn_hyp);
        keypad.onKeyClick(view, R.id.btn_sin);
        keypad.onKeyClick(view, R.id.btn_cos);
        keypad.onKeyClick(view, R.id.btn_tan);
        keypad.onKeyClick(view, R.id.btn_rcl);
        keypad.onKeyClick(view, R.id.btn_eng);
        keypad.onKeyClick(view, R.id.btn_open_parentheses);
        keypad.onKeyClick(view, R.id.btn_closed_parentheses);
        keypad.onKeyClick(view, R.id.btn_s_to_d);
        keypad.onKeyClick(view, R.id.btn_m_plus);
        keypad.onKeyClick(view, R.id.btn_seven);
        keypad.onKeyClick(view, R.id.btn_eight);
        keypad.onKeyClick(view, R.id.btn_nine);
        keypad.onKeyClick(view, R.id.btn_delete);
        keypad.onKeyClick(view, R.id.btn_clear);
        keypad.onKeyClick(view, R.id.btn_four);
        keypad.onKeyClick(view, R.id.btn_five);
        keypad.onKeyClick(view, R.id.btn_six);
        keypad.onKeyClick(view, R.id.btn_multiply);
        keypad.onKeyClick(view, R.id.btn_divied);
        keypad.onKeyClick(view, R.id.btn_one);
        keypad.onKeyClick(view, R.id.btn_two);
        keypad.onKeyClick(view, R.id.btn_three);
        keypad.onKeyClick(view, R.id.btn_add);
        keypad.onKeyClick(view, R.id.btn_subtract);
        keypad.onKeyClick(view, R.id.btn_zero);
        keypad.onKeyClick(view, R.id.btn_decimal_separator);
        keypad.onKeyClick(view, R.id.btn_exp);
        keypad.onKeyClick(view, R.id.btn_ans);
        keypad.onKeyClick(view, R.id.btn_equals);
        keypad.onKeyClick(view, R.id.txt_angle_mode);

        // After the fixed keys, each panel binds its own group of buttons in the same view, with
        // this fragment as its host.
        FuncListPanel functions = new FuncListPanel(this);
        functions.bindPanel(this, view);

        VariableKeyBinder variables = new VariableKeyBinder();
        variables.convert(this, view);

        CalculusPanel calculus = new CalculusPanel(this);
        calculus.bindPanel(this, view);

        ComplexPanel complex = new ComplexPanel(this);
        complex.bindPanel(this, view);

        VectorMatrixPanel matrix = new VectorMatrixPanel(this);
        matrix.bindPanel(this, view);

        LogicPanel logic = new LogicPanel(this);
        logic.bindPanel(this, view);

        MathCategoryPanel math = new MathCategoryPanel(this);
        math.bindPanel(this, view);

        if (DebugLog.enabled)
            DebugLog.log(TAG, (Object) ("setupButtons: time = " + (System.currentTimeMillis() - start)));
    }

    @Override
    public boolean isEditing() {
        if (keyboardPager == null) {
            return false;
        } else if (keyboardPager.getCurrentItem() != 0) {
            keyboardPager.setCurrentItem(0);
            return true;
        } else {
            return false;
        }
    }

    protected void clearListeners() {
        // Pops every controller and saves each into one editor applied once. Controllers are
        // written from top to bottom, so if two write the same key, the lowest controller's value
        // wins.
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        while (!listeners.isEmpty()) {
            listeners.pop().saveSettings(editor);
        }
        editor.apply();
    }

    public void showChangeFormatHint() {
        // With no stored value the default true shows the hint.
        boolean showHint = settings.getBoolean(KEY_FIRST_CLICK_EQUAL, true);
        if (showHint) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.message_help_change_other_format);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Only the OK button clears the flag; a dialog closed any other way leaves it
                    // true, so the hint appears again on the next call.
                    settings.putBoolean(KEY_FIRST_CLICK_EQUAL, false);
                    dialogInterface.cancel();
                }
            });
            DialogUtils.show(getActivity(), builder.create());
        }
    }

    public void openHistory() {
        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        // Started through the activity, so the result arrives in the hosting activity's
        // onActivityResult with request code 1002, not in this fragment's.
        getActivity().startActivityForResult(intent, 1002);
    }
}
