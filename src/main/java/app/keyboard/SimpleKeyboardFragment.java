/*
 * Builds the simple calculator keypad. onCreateView picks a key handler by mode and inflates the
 * theme-dependent simple layout named by KeyboardManager, and setupButtons then wires the buttons
 * in that view. Most keys get a bind method that wraps one calculator action in a Converter, sets
 * it as the button's NORMAL command and registers the button. The remaining ids are passed to the
 * keypad chosen in onCreateView. Each command calls getDefaultState only when pressed, and
 * setupButtons relies on keypad already being set, so onCreateView has to run first.
 */
package app.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calculator.tool.fx350ex.R;

import app.calculator.CalculatorContract;
import app.binding.ExtendedKeyHandler;
import app.binding.ModeKeyHandler;
import c.f.a.misc.Converter;
import app.mode.ModeRegistry;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import calc.async.AbstractTask;

import java.util.ArrayList;
import java.util.List;

public class SimpleKeyboardFragment extends FullKeyboardFragment implements View.OnClickListener, CalculatorContract.KeyboardActionListener {

    public static final String SIMPLE_KEYBOARD_TAG = "SimpleKeyboardFragment";

    @Override
    public String getName() {
        return SIMPLE_KEYBOARD_TAG;
    }

    /**
     * @param active should show keyboard?
     * @return fragment
     */
    public static SimpleKeyboardFragment newInstance(boolean active) {
        // The active flag is kept in the arguments bundle under EXTRA_ACTIVE, which the framework
        // restores when it recreates the fragment.
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_ACTIVE", active);
        SimpleKeyboardFragment fragment = new SimpleKeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle savedInstanceState) {
        // Used only for getSimpleKeyboardId, which returns the separator or plain simple layout
        // depending on the theme's useKeyboardLayoutSeparator attribute.
        KeyboardLayoutSpec key = new KeyboardManager(getActivity());

        // defaultMode must be non-null here. The unit converter mode gets ModeKeyHandler and every
        // other mode gets ExtendedKeyHandler, and this handler is what setupButtons later passes
        // the unbound ids to.
        if (defaultMode.equals(ModeRegistry.unitConverterMode)) {
            setKeypad(new ModeKeyHandler(this));
        } else {
            setKeypad(new ExtendedKeyHandler(this));
        }

        // attachToRoot is false: container only supplies layout params, and the returned view is
        // not added to it here.
        View result = mInflater.inflate(key.getSimpleKeyboardId(), mContainer, false);
        return result;
    }

    @Override
    protected void setupButtons(View v) {
        // Clears the commands of every button already in buttons before binding, so a repeated
        // setupButtons pass starts each button from an empty command list.
        for (MultiButtonView button : buttons) {
            button.clearCommands();
        }

        // Binders for both parentheses, digits five to nine, zero, the decimal separator and the
        // square root call setCommands with no null check, so the layout must contain those ids;
        // the other binders skip a missing button.
        bindOpenParenthesesButton(v);
        bindClosedParenthesesButton(v);
        bindOneButton(v);
        bindTwoButton(v);
        bindThreeButton(v);

        bindFourButton(v);
        bindFiveButton(v);
        bindSixButton(v);
        bindSevenButton(v);

        bindEightButton(v);
        bindNineButton(v);
        bindZeroButton(v);

        bindDecimalButton(v);
        bindDivideButton(v);
        bindAddButton(v);
        bindSubtractButton(v);
        bindMultiplyButton(v);
        bindAnsButton(v);
        bindEqualsButton(v);

        bindFractionButton(v);
        bindSquareRootButton(v);
        // These ids get no Converter here; each is passed with the root view to the keypad chosen
        // in onCreateView, which handles that key.
        keypad.onKeyClick(v, R.id.btn_s_to_d);
        keypad.onKeyClick(v, R.id.btn_percent);

        // bindParenthesesButton wires btn_plus_minus to onPlusMinus, not a parenthesis key.
        bindParenthesesButton(v);
        keypad.onKeyClick(v, R.id.btn_clear);
        keypad.onKeyClick(v, R.id.btn_delete);
        keypad.onKeyClick(v, R.id.btn_left);
        keypad.onKeyClick(v, R.id.btn_fact);
        keypad.onKeyClick(v, R.id.btn_m_clear);
        keypad.onKeyClick(v, R.id.btn_m_plus);
        keypad.onKeyClick(v, R.id.btn_m_minus);
        keypad.onKeyClick(v, R.id.btn_m_recall);
        keypad.onKeyClick(v, R.id.btn_power);
        keypad.onKeyClick(v, R.id.btn_exp);
        keypad.onKeyClick(v, R.id.txt_angle_mode);
        keypad.onKeyClick(v, R.id.btn_reciprocal);


    }

    protected void bindSquareRootButton(View v) {
        // The list holds only a NORMAL descriptor, so this method gives the button no command for
        // any other ButtonKey state.
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onSquareRoot();
                // Returns false, as every single-action key here does; only the equals command
                // returns a computed value.
                return false;
            }
        }));
        // findViewById returns null when the layout lacks btn_sqrt, and setCommands would then
        // throw, so the simple layout must define this id.
        MultiButtonView container = (MultiButtonView) v.findViewById(R.id.btn_sqrt);
        container.setCommands(command);
        registerButton(container);
    }


    private void bindParenthesesButton(View view) {
        MultiButtonView container = (MultiButtonView) view.findViewById(R.id.btn_plus_minus);
        // When the layout has no btn_plus_minus, the key is neither bound nor registered.
        if (container != null) {
            List<ButtonDescriptor> cmds = new ArrayList<>();

            cmds.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object o, View input) {
                    getDefaultState().onPlusMinus();
                    return false;
                }
            }));
            container.setCommands(cmds);
            registerButton(container);
        }
    }

    protected void bindFractionButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onFraction();
                return false;
            }
        }));
        MultiButtonView container = (MultiButtonView) v.findViewById(R.id.btn_frac);
        // A layout without btn_frac leaves the fraction key out entirely, since registerButton is
        // skipped as well.
        if (container != null) {
            container.setCommands(command);
            registerButton(container);

        }
    }


    protected void bindEqualsButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                // Passes an empty Callback array, so evaluate runs with no callbacks, and its
                // Boolean result becomes this command's return value instead of a fixed false.
                return getDefaultState().evaluate(new AbstractTask.Callback[0]);
            }
        }));
        MultiButtonView container = (MultiButtonView) v.findViewById(R.id.btn_equals);
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }


    protected void bindAnsButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onAns();
                return false;
            }
        }));
        // The generic findViewById returns the type of the assignment, so a view of another class
        // under btn_ans fails here with ClassCastException.
        MultiButtonView container = v.findViewById(R.id.btn_ans);
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }

    protected void bindSubtractButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                // Subtract, add, multiply and divide each call their own state method and share
                // the same optional-button pattern.
                getDefaultState().onSubtract();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_subtract);
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }


    protected void bindAddButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onAdd();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_add);
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }

    protected void bindMultiplyButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onMultiply();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_multiply);
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }


    protected void bindDivideButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onDivide();
                return false;
            }
        }));
        // Looks up btn_divied, spelled exactly as the resource id, and binds it to onDivide.
        MultiButtonView container = v.findViewById(R.id.btn_divied);
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }

    protected void bindOneButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onOne();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_one);
        // Digits one to four skip binding when their id is missing; five to nine and zero below do
        // not check.
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }

    protected void bindTwoButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onTwo();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_two);
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }

    protected void bindThreeButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onThree();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_three);
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }

    protected void bindFourButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onFour();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_four);
        if (container != null) {
            container.setCommands(command);
            registerButton(container);
        }
    }

    protected void bindFiveButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onFive();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_five);
        // No null check, so a layout without btn_five throws here during setupButtons.
        container.setCommands(command);
        registerButton(container);
    }

    protected void bindSixButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onSix();
                return false;
            }
        }));

        MultiButtonView container = v.findViewById(R.id.btn_six);
        container.setCommands(command);
        registerButton(container);
    }

    protected void bindSevenButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onSeven();
                return false;
            }
        }));
        // Same pattern as the other digits, under a different local name.
        MultiButtonView multiButton = v.findViewById(R.id.btn_seven);
        multiButton.setCommands(command);
        registerButton(multiButton);
    }

    protected void bindEightButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onEight();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_eight);
        container.setCommands(command);
        registerButton(container);
    }

    protected void bindNineButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onNine();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_nine);
        container.setCommands(command);
        registerButton(container);
    }

    protected void bindZeroButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onZero();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_zero);
        container.setCommands(command);
        registerButton(container);
    }

    protected void bindDecimalButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                // The character entered is decided by the state's onDecimalSeparator, not by this
                // binding.
                getDefaultState().onDecimalSeparator();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_decimal_separator);
        container.setCommands(command);
        registerButton(container);
    }

    protected void bindClosedParenthesesButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onCloseParenthesis();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_closed_parentheses);
        // Required id: without btn_closed_parentheses this throws before any later binder runs.
        container.setCommands(command);
        registerButton(container);
    }

    protected void bindOpenParenthesesButton(View v) {
        List<ButtonDescriptor> command = new ArrayList<>();
        command.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
            @Override
            public Boolean convert(Object o, View input) {
                getDefaultState().onOpenParenthesis();
                return false;
            }
        }));
        MultiButtonView container = v.findViewById(R.id.btn_open_parentheses);
        // Runs first in setupButtons, so a layout missing btn_open_parentheses stops all other
        // bindings.
        container.setCommands(command);
        registerButton(container);
    }

    /**
     * Zoom callbacks from KeyboardActionListener are accepted and do nothing in this keyboard.
     */
    @Override
    public void onZoomOut() {

    }

    @Override
    public void onZoomIn() {

    }
}
