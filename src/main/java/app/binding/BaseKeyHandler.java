/*
 * Turns each keyboard key into a MultiButtonView carrying one command per ButtonKey, then labels
 * and registers it. onKeyClick records the view and calls onButtonClick, whose switch on the key
 * id either binds the key inline or calls a protected bind or refresh hook that a subclass can
 * override. Every path ends in bind, which stores the commands and calls refreshButton for the
 * labels (label source, else layout) and for registration with the fragment. Commands are lambdas
 * that fetch the controller from the fragment only when pressed, so binding needs no controller
 * and each press acts on the one the fragment holds at that moment.
 */
package app.binding;

import android.view.View;

import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;
import java.util.function.Supplier;

import app.calc.operator.OperatorFactory;
import app.calc.operator.OperatorFactory2;
import app.keyboard.BaseKeyboardFragment;
import app.keyboard.KeyboardController;
import app.math.token.MathToken;
import app.math.token.TokenFactory;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import calc.async.AbstractTask;
import calc.parse.function.FunctionFactory;
import calc.parse.function.FunctionToken;
import math.symbolic.core.ConstantFactory;
import math.symbolic.core.VariableRegistry;

/**
 * Binds the keys of the natural textbook keyboard. For each key id the fragment names, it gives the
 * key one command per ButtonKey (NORMAL, SHIFT, ALPHA, and STORE on the variable keys), sets its
 * labels and registers it with the fragment. Every command acts on the controller the fragment
 * holds when the key is pressed.
 * <p>
 * Commands insert tokens through the controller or call its key members. Keys whose action is
 * the controller's own (SHIFT, ALPHA, cursor keys, DEL, AC, CALC, RCL/STO, S⇔D, ENG, ...) call
 * {@link KeyboardController#handleKey(int)} with the key's id; the controller reads its own
 * ButtonKey to tell the shifted action (SOLVE, STO, INS, ...) from the plain one. The ALPHA
 * command of a variable key also serves STORE: it hands the controller the variable, which the
 * controller stores the value into while its ButtonKey is STORE.
 * <p>
 * The keys the scientific keyboard binds another way go through the bind and refresh hooks:
 * btn_log_n core, btn_calc selection, btn_defined_integrate secondary, btn_reciprocal tertiary,
 * btn_ans edit, btn_hyp function, btn_rcl memory, btn_open_parentheses trig,
 * btn_closed_parentheses stat, btn_neg log, btn_s_to_d display, btn_eng conversion;
 * btn_sqrt, btn_one to btn_four bind; btn_square, btn_power, btn_log10 (angle), btn_ln refresh
 * (sqrt, one, two, three), which the Base-N binder replaces: there they are DEC, HEX, BIN and OCT,
 * and the ALPHA letters A to F of (−), °′″, hyp, sin, cos and tan stay.
 */
public class BaseKeyHandler implements KeyClickListener {
    /**
     * Used three ways: the constructor builds keyLayout from it, every press asks it for the
     * controller, and keys are registered with it through setPagerListener and attachPager.
     */
    protected final BaseKeyboardFragment fragment;
    /**
     * Consulted first by refreshButton; while it is null, every label comes from keyLayout.
     */
    protected KeyLabelSource labelSource;
    /**
     * The fallback label source, built once in the constructor, so refreshButton always has one.
     */
    protected KeyLayout keyLayout;
    protected KeyBinderDelegate delegate;
    /**
     * The last view passed to onKeyClick; getRootView returns it.
     */
    private View rootView;

    public BaseKeyHandler(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
        this.keyLayout = new KeyLayout(fragment);
    }

    @Override
    public void onKeyClick(View buttonView, int buttonId) {
        // Stored before binding, so getRootView already returns this view while the hooks run.
        this.rootView = buttonView;
        onButtonClick(buttonView, buttonId);
    }

    /**
     * Binds the key with this id found in root.
     */
    public void onButtonClick(View root, int id) {
        // The cast assumes every id here names a MultiButtonView; a view of another type throws
        // ClassCastException. A lookup that finds nothing gives null, which bind skips.
        MultiButtonView button = (MultiButtonView) root.findViewById(id);
        // Ids listed first go to overridable hooks. For example, btn_square calls refreshSqrt, so
        // a subclass changes that key by overriding refreshSqrt, not by touching this switch.
        switch (id) {
            case R.id.btn_log_n: bindCoreKeys(button); break;
            case R.id.btn_calc: bindSelectionKeys(button); break;
            case R.id.btn_defined_integrate: bindSecondaryKeys(button); break;
            case R.id.btn_reciprocal: bindTertiaryKeys(button); break;
            case R.id.btn_ans: bindEditKeys(button); break;
            case R.id.btn_hyp: bindFunctionKeys(button); break;
            case R.id.btn_rcl: bindMemoryKeys(button); break;
            case R.id.btn_open_parentheses: bindTrigKeys(button); break;
            case R.id.btn_closed_parentheses: bindStatKeys(button); break;
            case R.id.btn_neg: bindLogKeys(button); break;
            case R.id.btn_s_to_d: bindDisplayKeys(button); break;
            case R.id.btn_eng: bindConversionKeys(button); break;
            // These hooks get the root, not the button, and look up their own fixed id themselves.
            case R.id.btn_sqrt: bindSqrt(root); break;
            case R.id.btn_one: bindOne(root); break;
            case R.id.btn_two: bindTwo(root); break;
            case R.id.btn_three: bindThree(root); break;
            case R.id.btn_four: bindFour(root); break;
            case R.id.btn_square: refreshSqrt(button); break;
            case R.id.btn_power: refreshOne(button); break;
            case R.id.btn_log10: refreshTwo(button); break;
            case R.id.btn_ln: refreshThree(button); break;
            case R.id.btn_degree:
                // °′″ ; SHIFT the conversion to degrees (the controller's) ; ALPHA and STORE B.
                bind(button, token(ButtonKey.NORMAL, TokenFactory::createDegree),
                        keyCommand(ButtonKey.SHIFT, id),
                        variable(ButtonKey.ALPHA, VariableRegistry::variableB),
                        variable(ButtonKey.STORE, VariableRegistry::variableB));
                break;
            // Each of these gets only a NORMAL command, and the controller decides what to do from
            // the id it is given.
            case R.id.btn_shift:
            case R.id.btn_alpha:
            case R.id.btn_clear:
            case R.id.txt_angle_mode:
                bind(button, keyCommand(ButtonKey.NORMAL, id));
                break;
            case R.id.btn_left:
                // The cursor keys are bound together and repeat while held, like DEL.
                for (int key : new int[]{R.id.btn_left, R.id.btn_right, R.id.btn_up, R.id.btn_down}) {
                    // Only btn_left starts this loop; the other three ids are not cases, so alone
                    // they would fall to default and get labels only.
                    MultiButtonView cursor = (MultiButtonView) root.findViewById(key);
                    bind(cursor, keyCommand(ButtonKey.NORMAL, key));
                    // bind already returns on a null key; this check keeps attachPager from being
                    // handed a key missing from the layout.
                    if (cursor != null) fragment.attachPager(cursor, true);
                }
                break;
            // DEL is registered through attachPager with true, the same call the cursor keys get.
            case R.id.btn_delete:
                bind(button, keyCommand(ButtonKey.NORMAL, id));
                if (button != null) fragment.attachPager(button, true);
                break;
            case R.id.btn_frac:
                // NORMAL lets the controller build the fraction, while SHIFT inserts a new
                // mixed-fraction function token.
                bind(button, command(ButtonKey.NORMAL, () -> getController().onFraction()),
                        function(ButtonKey.SHIFT, FunctionFactory::mixedFraction));
                break;
            case R.id.btn_sin:
                // ALPHA and STORE get the same variable; which effect a press has is decided by
                // the controller's ButtonKey, not here. The cos, tan, M+ and °′″ keys follow the
                // same pattern.
                bind(button, command(ButtonKey.NORMAL, () -> getController().sin()),
                        command(ButtonKey.SHIFT, () -> getController().arcsin()),
                        variable(ButtonKey.ALPHA, VariableRegistry::variableD),
                        variable(ButtonKey.STORE, VariableRegistry::variableD));
                break;
            case R.id.btn_cos:
                bind(button, command(ButtonKey.NORMAL, () -> getController().cos()),
                        command(ButtonKey.SHIFT, () -> getController().arccos()),
                        variable(ButtonKey.ALPHA, VariableRegistry::variableE),
                        variable(ButtonKey.STORE, VariableRegistry::variableE));
                break;
            case R.id.btn_tan:
                bind(button, command(ButtonKey.NORMAL, () -> getController().tan()),
                        command(ButtonKey.SHIFT, () -> getController().arctan()),
                        variable(ButtonKey.ALPHA, VariableRegistry::variableF),
                        variable(ButtonKey.STORE, VariableRegistry::variableF));
                break;
            case R.id.btn_m_plus:
                bind(button, command(ButtonKey.NORMAL, () -> getController().memoryPlus()),
                        command(ButtonKey.SHIFT, () -> getController().memoryMinus()),
                        variable(ButtonKey.ALPHA, VariableRegistry::variableM),
                        variable(ButtonKey.STORE, VariableRegistry::variableM));
                break;
            // 7 and 8 pass their own id to handleKey under SHIFT. The 9, 5, 6 and 0 keys below get
            // a NORMAL command only.
            case R.id.btn_seven:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onSeven()),
                        keyCommand(ButtonKey.SHIFT, id));
                break;
            case R.id.btn_eight:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onEight()),
                        keyCommand(ButtonKey.SHIFT, id));
                break;
            case R.id.btn_nine:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onNine()));
                break;
            case R.id.btn_five:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onFive()));
                break;
            case R.id.btn_six:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onSix()));
                break;
            case R.id.btn_zero:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onZero()));
                break;
            case R.id.btn_multiply:
                // Under SHIFT, × and ÷ insert operator tokens made by OperatorFactory2
                // (permutation and combination) instead of calling the controller.
                bind(button, command(ButtonKey.NORMAL, () -> getController().onMultiply()),
                        token(ButtonKey.SHIFT, OperatorFactory2::permutationOperator));
                break;
            case R.id.btn_divied:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onDivide()),
                        token(ButtonKey.SHIFT, OperatorFactory2::combinationOperator));
                break;
            case R.id.btn_add:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onAdd()),
                        function(ButtonKey.SHIFT, FunctionFactory::polar));
                break;
            case R.id.btn_subtract:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onSubtract()),
                        function(ButtonKey.SHIFT, FunctionFactory::rectangular));
                break;
            case R.id.btn_decimal_separator:
                bind(button, command(ButtonKey.NORMAL, () -> getController().onDecimalSeparator()),
                        token(ButtonKey.SHIFT, FunctionFactory::randomReal));
                break;
            case R.id.btn_exp:
                // No controller method is involved here; all three ButtonKeys insert tokens from
                // their factories.
                bind(button, token(ButtonKey.NORMAL, OperatorFactory2::exponentOperator),
                        token(ButtonKey.SHIFT, ConstantFactory::createPi),
                        token(ButtonKey.ALPHA, ConstantFactory::createEuler));
                break;
            case R.id.btn_equals:
                // Evaluation is started with an empty callback array, so no callback is handed to
                // the task.
                bind(button, command(ButtonKey.NORMAL,
                                () -> getController().evaluate(new AbstractTask.Callback[0])),
                        keyCommand(ButtonKey.SHIFT, id));
                break;
            default:
                // Keys the fragment handles itself (the mode and page keys) and keys a subclass
                // gave commands only get their labels and are registered.
                if (button != null) refreshButton(button);
                break;
        }
    }

    /**
     * Null until onKeyClick has run once.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * The controller the fragment holds now; every command calls it when its key is pressed.
     */
    public KeyboardController getState() {
        // Read again on each call and never cached, so a controller the fragment swaps in is used
        // from the next press on.
        return fragment.getDefaultState();
    }

    /**
     * Returns the same object as getState; all the commands here go through this name.
     */
    public KeyboardController getController() {
        return getState();
    }

    /**
     * Another name for getState.
     */
    public KeyboardController getHost() {
        return getState();
    }

    /**
     * Applies the key's labels, from the label source first, then from the layout, and registers
     * the key with the fragment.
     */
    protected void refreshButton(MultiButtonView button) {
        // The label source wins only when it returns a label for this id; a null answer, or no
        // source at all, falls back to the layout.
        ButtonLabel label = labelSource == null ? null : labelSource.getKeyLabel(button.getId());
        if (label == null) label = keyLayout.getKeyConfig(button.getId());
        // The label is set after the commands because bind calls this method last; the layout
        // label is used even when it is null.
        button.setLabel(label);
        fragment.setPagerListener(button);
    }

    protected void attachCommands(MultiButtonView button) {
        // Sets no commands: it only relabels and registers the key, and leaves its existing
        // commands in place.
        refreshButton(button);
    }

    protected void attachButton(MultiButtonView button) {
        // Same effect as attachCommands: labels and registration only.
        refreshButton(button);
    }

    /** log□ ; SHIFT Σ ; ALPHA Π. */
    protected void bindCoreKeys(MultiButtonView button) {
        // log□ goes through the controller, while Σ and Π insert fresh function tokens.
        bind(button, command(ButtonKey.NORMAL, () -> getController().logN()),
                function(ButtonKey.SHIFT, FunctionFactory::sum),
                function(ButtonKey.ALPHA, FunctionFactory::product));
    }

    /** CALC ; SHIFT SOLVE (both the controller's) ; ALPHA the equal sign. */
    protected void bindSelectionKeys(MultiButtonView button) {
        // Only a NORMAL descriptor is given, and it passes btn_calc's id to handleKey. The ALPHA
        // descriptor inserts an equal-sign operator token.
        bind(button, keyCommand(ButtonKey.NORMAL, R.id.btn_calc),
                token(ButtonKey.ALPHA, OperatorFactory::createEqual));
    }

    /** ∫ ; SHIFT d/dx ; ALPHA the colon. */
    protected void bindSecondaryKeys(MultiButtonView button) {
        bind(button, function(ButtonKey.NORMAL, FunctionFactory::definiteIntegral),
                function(ButtonKey.SHIFT, FunctionFactory::numericDerivative),
                token(ButtonKey.ALPHA, TokenFactory::createColon));
    }

    /** x⁻¹ (the controller's) ; SHIFT x!. */
    protected void bindTertiaryKeys(MultiButtonView button) {
        // NORMAL passes the fixed id btn_reciprocal, not the button's own id, so an override that
        // reuses this hook on another key still sends this id.
        bind(button, keyCommand(ButtonKey.NORMAL, R.id.btn_reciprocal),
                command(ButtonKey.SHIFT, () -> getController().factorial()));
    }

    /** Ans ; ALPHA PreAns. */
    protected void bindEditKeys(MultiButtonView button) {
        bind(button, command(ButtonKey.NORMAL, () -> getController().onAns()),
                token(ButtonKey.ALPHA, VariableRegistry::getPreAns));
    }

    /** hyp ; SHIFT Abs ; ALPHA and STORE the variable C. */
    protected void bindFunctionKeys(MultiButtonView button) {
        // This is the only command here that hands the pressed view to the controller; the other
        // commands ignore both lambda arguments.
        bind(button, new ButtonDescriptor(ButtonKey.NORMAL, (input, view) -> {
                    getController().toggleHyperbolic(view);
                    return false;
                }),
                command(ButtonKey.SHIFT, () -> getController().abs()),
                variable(ButtonKey.ALPHA, VariableRegistry::variableC),
                variable(ButtonKey.STORE, VariableRegistry::variableC));
    }

    /** RCL ; SHIFT STO (both the controller's). */
    protected void bindMemoryKeys(MultiButtonView button) {
        // A single descriptor; the controller reads its own ButtonKey to tell RCL from STO.
        bind(button, keyCommand(ButtonKey.NORMAL, R.id.btn_rcl));
    }

    /** log ; SHIFT 10ˣ (the controller's). */
    protected void bindAngleKeys(MultiButtonView button) {
        bind(button, command(ButtonKey.NORMAL, () -> getController().log10()),
                keyCommand(ButtonKey.SHIFT, R.id.btn_log10));
    }

    /** ( ; SHIFT %. */
    protected void bindTrigKeys(MultiButtonView button) {
        bind(button, command(ButtonKey.NORMAL, () -> getController().onOpenParenthesis()),
                command(ButtonKey.SHIFT, () -> getController().percent()));
    }

    /** ) ; SHIFT the comma ; ALPHA and STORE the variable X. */
    protected void bindStatKeys(MultiButtonView button) {
        bind(button, command(ButtonKey.NORMAL, () -> getController().onCloseParenthesis()),
                token(ButtonKey.SHIFT, TokenFactory::createSeparator),
                variable(ButtonKey.ALPHA, VariableRegistry::variableX),
                variable(ButtonKey.STORE, VariableRegistry::variableX));
    }

    /** (−) ; SHIFT ∠ ; ALPHA and STORE the variable A. */
    protected void bindLogKeys(MultiButtonView button) {
        // (−) inserts a negative-operator token rather than subtracting, and SHIFT inserts the ∠
        // token.
        bind(button, token(ButtonKey.NORMAL, OperatorFactory2::negativeOperator),
                token(ButtonKey.SHIFT, TokenFactory::createPolar),
                variable(ButtonKey.ALPHA, VariableRegistry::variableA),
                variable(ButtonKey.STORE, VariableRegistry::variableA));
    }

    /** S⇔D ; SHIFT a b/c ⇔ d/c (both the controller's) ; ALPHA and STORE the variable Y. */
    protected void bindDisplayKeys(MultiButtonView button) {
        // NORMAL passes btn_s_to_d's id to handleKey, and ALPHA and STORE supply the variable Y.
        bind(button, keyCommand(ButtonKey.NORMAL, R.id.btn_s_to_d),
                variable(ButtonKey.ALPHA, VariableRegistry::variableY),
                variable(ButtonKey.STORE, VariableRegistry::variableY));
    }

    /** ENG ; SHIFT ENG to the left (both the controller's) ; ALPHA i. */
    protected void bindConversionKeys(MultiButtonView button) {
        // ALPHA inserts the imaginary unit from ConstantFactory.
        bind(button, keyCommand(ButtonKey.NORMAL, R.id.btn_eng),
                token(ButtonKey.ALPHA, ConstantFactory::createImaginary));
    }

    /** √ ; SHIFT ˣ√. */
    protected void bindSqrt(View root) {
        // Looks up btn_sqrt itself; if the key is absent, the lookup yields null and bind does
        // nothing.
        bind((MultiButtonView) root.findViewById(R.id.btn_sqrt),
                command(ButtonKey.NORMAL, () -> getController().onSquareRoot()),
                command(ButtonKey.SHIFT, () -> getController().surd()));
    }

    protected void bindOne(View root) {
        // The digit hooks (one to four) give only a NORMAL command that calls the controller's
        // digit method.
        bind((MultiButtonView) root.findViewById(R.id.btn_one),
                command(ButtonKey.NORMAL, () -> getController().onOne()));
    }

    protected void bindTwo(View root) {
        bind((MultiButtonView) root.findViewById(R.id.btn_two),
                command(ButtonKey.NORMAL, () -> getController().onTwo()));
    }

    protected void bindThree(View root) {
        bind((MultiButtonView) root.findViewById(R.id.btn_three),
                command(ButtonKey.NORMAL, () -> getController().onThree()));
    }

    protected void bindFour(View root) {
        bind((MultiButtonView) root.findViewById(R.id.btn_four),
                command(ButtonKey.NORMAL, () -> getController().onFour()));
    }

    /** x². */
    protected void refreshSqrt(MultiButtonView button) {
        // The switch reaches this hook from btn_square; x² is computed by the controller's
        // square().
        bind(button, command(ButtonKey.NORMAL, () -> getController().square()));
    }

    /** x^□ ; SHIFT ˣ√. */
    protected void refreshOne(MultiButtonView button) {
        // SHIFT calls the same surd() as the SHIFT of the √ key.
        bind(button, token(ButtonKey.NORMAL, OperatorFactory2::powerOperator),
                command(ButtonKey.SHIFT, () -> getController().surd()));
    }

    /** The log key: the angle keys. */
    protected void refreshTwo(MultiButtonView button) {
        // Delegating means an override of bindAngleKeys also changes what the log key does.
        bindAngleKeys(button);
    }

    /** ln ; SHIFT eˣ (the controller's). */
    protected void refreshThree(MultiButtonView button) {
        bind(button, command(ButtonKey.NORMAL, () -> getController().ln()),
                keyCommand(ButtonKey.SHIFT, R.id.btn_ln));
    }

    /**
     * Gives the key these commands, then its labels, and registers it. A key missing from the
     * layout is skipped.
     */
    private void bind(MultiButtonView button, ButtonDescriptor... commands) {
        // A missing key gets neither commands nor labels nor registration.
        if (button == null) return;
        // The varargs are copied into a new list in the order given, so each key holds its own
        // list and the order of the arguments is the order of the list.
        ArrayList<ButtonDescriptor> list = new ArrayList<>();
        for (ButtonDescriptor command : commands) list.add(command);
        // Commands are stored before refreshButton runs, so the key already has them by the time
        // it is registered with the fragment.
        button.setCommands(list);
        refreshButton(button);
    }

    private ButtonDescriptor command(ButtonKey key, Runnable action) {
        // The (input, view) arguments are ignored, and every command built here returns false.
        return new ButtonDescriptor(key, (input, view) -> {
            action.run();
            return false;
        });
    }

    /** The controller's own action for this key id. */
    private ButtonDescriptor keyCommand(ButtonKey key, int id) {
        // The id is fixed when the key is bound, while the controller is looked up only when the
        // key is pressed.
        return command(key, () -> getController().handleKey(id));
    }

    /** Inserts a new token on every press. */
    private ButtonDescriptor token(ButtonKey key, Supplier<? extends MathToken> token) {
        // The supplier runs on each press, not at bind time, so each press inserts whatever the
        // factory returns at that moment.
        return command(key, () -> getController().insertToken(token.get()));
    }

    private ButtonDescriptor function(ButtonKey key, Supplier<FunctionToken> function) {
        // Like token, but the supplied FunctionToken goes through insertFunction instead of
        // insertToken.
        return command(key, () -> getController().insertFunction(function.get()));
    }

    /** Inserts the variable; with the controller's ButtonKey at STORE, the value is stored in it. */
    private ButtonDescriptor variable(ButtonKey key, Supplier<? extends MathToken> variable) {
        // Builds exactly the same command as token; the separate name only marks the ALPHA and
        // STORE variable commands.
        return token(key, variable);
    }

    /**
     * Kept by a key handler for the keyboard it binds; it holds no state of its own.
     */
    protected static class KeyBinderDelegate {
    }
}
