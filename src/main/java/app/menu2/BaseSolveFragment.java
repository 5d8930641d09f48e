/*
 * Turns key presses into edits of one token list and runs "=" through the presenter. Key commands
 * end in insertAt, which first calls leaveResult to decide whether a shown result continues as Ans
 * or gives way to a new input, then inserts at the cursor and refreshes the display. "=" hands the
 * presenter a duplicate of the input. The outcome returns through ResultCallback and any extra
 * callbacks chained by Callbacks, reaching onResultReady, saveResult and applyResult. The event
 * field says whether the output shows a result, buttonKey with recall is the modifier state that
 * onKeyClick drops after one key, and without a presenter getHost and getContext return null.
 */
package app.menu2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.operator.InfixOperator;
import app.calc.operator.OperatorFactory;
import app.calc.operator.OperatorFactory2;
import app.calc.operator.PostfixOperator;
import app.calc.token.TokenFactory;
import app.calc.token.NumberToken;
import app.calculator.CalculatorContract;
import app.config2.AppSettings;
import app.calculator.keyboard.KeyboardHost;
import app.config2.FormatOptions;
import app.config2.Settings;
import app.graph.function.CartesianGraph;
import app.graph.function.GraphFunction;
import app.graph.compat.XmlDefault;
import app.graph.compat.XmlNode;
import app.graph.xml.XmlUtils;
import app.math.rules.EvalFactory;
import app.clipboard.ClipboardManager2;
import app.data.ExpressionList;
import app.display2.DisplayOptions;
import app.display2.MatrixEvent;
import app.export.PlainTextExporter;
import app.history2.HistoryCollection;
import app.history2.HistoryEntry;
import app.history2.JsonHistoryStore;
import app.keyboard.KeyboardController;
import app.math.token.MathToken;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.expr.util.ExpressionPrinter;
import app.math.rules.DmsConverter;
import app.result.DmsResult;
import app.result.MixedFractionResult;
import app.result.Result;
import app.result.ResultUtils;
import c.f.a.format.DisplayFormat;
import c.f.a.format.NumberFormatter;
import app.result.SolutionResult;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import calc.async.AbstractTask;
import calc.parse.function.FunctionFactory;
import calc.parse.function.FunctionToken;
import calc.parse.token.BracketFactory;
import calc.parse.token.BracketToken;
import app.expr.util.ExpressionListBuilder;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import math.expr.core.TokenType;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.ConstantFactory;
import math.symbolic.core.VariableRegistry;

import com.calculator.tool.fx350ex.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The COMPUTE keyboard controller, and the base of the other modes' controllers. It owns the
 * edited expression and its cursor (the display only shows them), the SHIFT/ALPHA/STO state of
 * the keys, and the result of the last "=". Keys reach it through the key bindings (each key's
 * command for the current state) and through {@link #handleKey(int)}; "=" goes through the
 * presenter's evaluation and comes back through {@link ResultCallback}.
 *
 * @param <V> the display the controller writes to
 * @param <P> the presenter of the mode
 */
public class BaseSolveFragment<V extends CalculatorContract.Host, P extends CalculatorContract.Presenter>
        implements KeyboardController, KeyboardHost {
    /**
     * Prefixed with the mode's name, so each mode keeps its own hyp flag in the preferences.
     */
    private static final String KEY_HYPERBOLIC = "_hyperbolic";
    /**
     * Bundle keys for the saved input and cursor; saveState and restoreState must use the same
     * ones.
     */
    private static final String KEY_INPUT = "KEY_INPUT";
    private static final String KEY_CURSOR = "KEY_CURSOR";

    /**
     * The edited input. The display shows this very list, so it is changed in place.
     */
    protected final ExpressionList expression = new ExpressionList();
    /**
     * Index in expression before which the next token goes.
     */
    protected int cursor = 0;
    /**
     * The modifier state. It picks each key's command in handleKey and what a variable key does in
     * onVariable; change it through setButtonKey so that the viewport and indicators follow.
     */
    protected ButtonKey buttonKey = ButtonKey.NORMAL;
    /**
     * Whether the output shows the result of the input (EVAL_RESULT), a solver result
     * (SOLVE_RESULT) or the input is being edited (NORMAL).
     */
    protected MatrixEvent event = MatrixEvent.NORMAL;
    /**
     * Null when no result is kept: after AC, before the first "=", and while a history entry is
     * shown, since an entry holds only terms. S⇔D, a b/c and °′″ replace it with the converted
     * form.
     */
    protected Result lastResult;
    /**
     * Null before setPresenter and after release; getHost and getContext then return null.
     */
    protected P presenter;
    /**
     * RCL was pressed: the next variable key inserts the variable's value.
     */
    protected boolean recall = false;
    /**
     * The hyp key was pressed: the next trigonometric function is the hyperbolic one.
     */
    protected boolean hyperbolic = false;
    /**
     * Filled on first use by getHistory; it stays null while no context exists, so creation is
     * tried again on the next call.
     */
    private HistoryCollection<HistoryEntry> history;

    // ---- presenter and display

    @Override
    @SuppressWarnings("unchecked")
    public void setPresenter(CalculatorContract.Presenter presenter) {
        // Only kept: the keyboard hands the controller the outgoing presenter while the old
        // display is still up, so the display refreshes the controller once it is ready.
        this.presenter = (P) presenter;
    }

    @Override
    public CalculatorContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * The same object as getPresenter, typed as the mode's presenter.
     */
    public P getHostContract() {
        return presenter;
    }

    /**
     * Lets callers check one value instead of the presenter and its host separately.
     */
    @Override
    public CalculatorContract.Host getHost() {
        return presenter == null ? null : presenter.getHost();
    }

    /**
     * The cast is unchecked, so a host that is not a V fails only where the caller uses it as one.
     */
    @SuppressWarnings("unchecked")
    public V getDisplay() {
        return (V) getHost();
    }

    /**
     * Null after release.
     */
    protected Context getContext() {
        return presenter == null ? null : presenter.getActivity();
    }

    /**
     * The mode whose history and status the controller shows.
     */
    protected CalcMode2 getMode() {
        // Overriding this changes the hyp preference key, the history store and the mode sent in
        // DisplayOptions.
        return CalcMode.COMPUTE;
    }

    /**
     * The evaluation settings, read again on each use.
     */
    public EvaluateConfig getEvalOptions() {
        // Read from the presenter on each call, so setting changes apply from the next evaluation.
        // Complex mode is switched on here but never off, and a presenter is needed.
        EvaluateConfig config = presenter.getEngine();
        if (isComplexEnabled()) {
            config.setComplexMode(true);
        }
        return config;
    }

    /**
     * Whether the mode calculates with complex numbers.
     */
    public boolean isComplexEnabled() {
        // Subclasses can override either this method or isFeatureEnabled.
        return isFeatureEnabled();
    }

    /**
     * The complex feature of the base mode: COMPUTE calculates with real numbers only.
     */
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public void refreshDisplay() {
        CalculatorContract.Host host = getHost();
        if (host == null) return;
        // The list may have shrunk since the cursor was set, so the cursor is clamped to its end
        // first; the host gets the live list itself.
        if (cursor > expression.size()) cursor = expression.size();
        host.setExpressions(expression);
        host.setProgress(cursor);
    }

    /**
     * Sends the SHIFT/ALPHA/STO/RCL state, the memory and history indicators and the mode to the
     * display.
     */
    protected void updateOptions() {
        CalculatorContract.Host host = getHost();
        if (host == null) return;
        // The M indicator is lit when M holds something whose text differs from
        // ExpressionList.ZERO, so M = 0 counts as no memory.
        ExpressionList memory = VariableRegistry.lookupValue(VariableRegistry.VARIABLE_M);
        boolean hasMemory = memory != null && !memory.isEmpty()
                && !memory.toString().equals(ExpressionList.ZERO.toString());
        HistoryCollection<HistoryEntry> entries = getHistory();
        // The second history flag is on while the position is before the last entry: with 3
        // entries, position 1 lights both flags and position 2 only the first.
        int size = entries == null ? 0 : entries.size();
        // ALPHA shows as off while recall is on, because RCL uses the ALPHA state and has its own
        // indicator.
        host.setOptions(new DisplayOptions(buttonKey == ButtonKey.SHIFT, buttonKey == ButtonKey.ALPHA && !recall,
                buttonKey == ButtonKey.STORE, recall, hasMemory,
                size > 0, size > 0 && entries.getPosition() < size - 1, getMode()));
    }

    /**
     * Puts the keys in the given state (their SHIFT, ALPHA or STO commands).
     */
    protected void setButtonKey(ButtonKey key) {
        this.buttonKey = key;
        // Leaving ALPHA ends a pending RCL, which is why onRecall sets recall after calling this.
        if (key != ButtonKey.ALPHA) recall = false;
        if (presenter != null && presenter.getDisplay() != null) {
            presenter.getDisplay().setViewport(key);
        }
        updateOptions();
    }

    @Override
    public ButtonKey getButtonKey() {
        return buttonKey;
    }

    @Override
    public void setSize(int width, int height) {
        // The display lays the expression out itself; the controller keeps no size.
    }

    // ---- state

    @Override
    public void saveSettings(SharedPreferences.Editor editor) {
        // Only the hyp flag is kept across sessions; the modifier keys are not.
        editor.putBoolean(getMode().getName() + KEY_HYPERBOLIC, hyperbolic);
    }

    @Override
    public void loadSettings(SharedPreferences settings) {
        // A missing key reads as false.
        hyperbolic = settings.getBoolean(getMode().getName() + KEY_HYPERBOLIC, false);
    }

    @Override
    public void onPreferenceChanged(SharedPreferences settings, String key) {
        // Settings that change the result (angle unit, fraction or decimal) apply from the next
        // "=", since the config is read again for each evaluation; the status line shows them.
        // The status line shows the display format now chosen (FIX, SCI, ...), and the shown
        // result is shown again in it.
        CalculatorContract.Host host = getHost();
        if (host != null) host.openHelp();
        updateOptions();
        if (host != null && isResultShown() && lastResult != null) host.showNotice(lastResult);
    }

    @Override
    public void saveState(Bundle outState) {
        // A duplicate of the input goes into the bundle, together with the cursor.
        outState.putSerializable(KEY_INPUT, expression.duplicate());
        outState.putInt(KEY_CURSOR, cursor);
    }

    @Override
    public void restoreState(Bundle state) {
        // A bundle without the input key leaves the current input as it is. The list is filled in
        // place because the display shows this object, and the cursor defaults to the end, which
        // refreshDisplay clamps anyway.
        if (state != null && state.containsKey(KEY_INPUT)) {
            expression.replaceWith((ExpressionList) state.getSerializable(KEY_INPUT));
            cursor = state.getInt(KEY_CURSOR, expression.size());
            refreshDisplay();
        }
    }

    @Override
    public void onPause() {
        // A pending SHIFT, ALPHA, STO or RCL is dropped when the screen is paused.
        setButtonKey(ButtonKey.NORMAL);
    }

    @Override
    public void onResume() {
        refreshDisplay();
        updateOptions();
    }

    @Override
    public void release() {
        // Only the presenter is dropped; the input, history and last result stay for a later
        // setPresenter.
        presenter = null;
    }

    @Override
    public boolean hasPendingInput() {
        // True while the user is typing: the input holds something and no result is shown.
        return !expression.isEmpty() && !isResultShown();
    }

    @Override
    public ExpressionList getExpression() {
        return expression;
    }

    /**
     * The same list that getExpression returns.
     */
    public ExpressionList getInput() {
        return expression;
    }

    /**
     * Replaces the input; the cursor goes to its end.
     */
    public void setInput(ExpressionList list) {
        // The list is filled in place; switching the event and refreshing the display are left to
        // the caller, as setExpression does.
        expression.replaceWith(list);
        cursor = expression.size();
    }

    @Override
    public void setExpression(ExpressionList expressionList) {
        // Null is taken as an empty input, and the output goes back to editing.
        setInput(expressionList == null ? new ExpressionList() : expressionList);
        handleMatrixEvent(MatrixEvent.NORMAL);
        refreshDisplay();
    }

    @Override
    public Result getResult() {
        return lastResult;
    }

    @Override
    public void handleMatrixEvent(MatrixEvent event) {
        // The event is set even when no host is shown, so isResultShown stays correct.
        this.event = event;
        CalculatorContract.Host host = getHost();
        if (host != null) {
            // The cursor is hidden while a result is shown.
            host.setFullscreen(event == MatrixEvent.NORMAL);
        }
    }

    @Override
    public boolean isResultShown() {
        // Every event except NORMAL counts, so a solver result is handled like the result of "=".
        return event != MatrixEvent.NORMAL;
    }

    /**
     * Empties the input, the output and the result.
     */
    @Override
    public void reset() {
        // Unlike onClear, this keeps the modifier state.
        applyDefaults();
    }

    protected void applyDefaults() {
        expression.clear();
        cursor = 0;
        lastResult = null;
        handleMatrixEvent(MatrixEvent.NORMAL);
        refreshDisplay();
        CalculatorContract.Host host = getHost();
        // The output is emptied last, after the display has the cleared input.
        if (host != null) host.showLegacyEntries(new ExpressionList());
    }

    // ---- history

    /**
     * The history the results of this controller are written to; null for none.
     */
    public HistoryCollection<HistoryEntry> createPresenterHost() {
        // getHistory calls this once a context exists; through getMode each mode gets its own
        // store.
        Context context = getContext();
        return context == null ? null : new JsonHistoryStore(context, getMode());
    }

    @Override
    public HistoryCollection<HistoryEntry> getHistory() {
        if (history == null) {
            history = createPresenterHost();
        }
        return history;
    }

    // ---- editing

    /**
     * Before the first token typed after a result: an operator continues from Ans, anything else
     * starts a new input.
     */
    private void leaveResult(MathToken first) {
        // While the input is being edited nothing changes. After 5 + 3 = 8, pressing × gives Ans×,
        // while pressing 2 starts a new input "2".
        if (!isResultShown()) return;
        if (first instanceof InfixOperator || first instanceof PostfixOperator) {
            reuseAnswer();
        } else {
            expression.clear();
            cursor = 0;
        }
        handleMatrixEvent(MatrixEvent.NORMAL);
    }

    /**
     * The input becomes Ans, cursor after it.
     */
    protected void reuseAnswer() {
        // The event is left as it is; callers switch it.
        expression.clear();
        expression.add(VariableRegistry.getAns());
        cursor = 1;
    }

    /**
     * Inserts the tokens at the cursor; the cursor goes after them, or to the given offset from
     * the start of the inserted tokens when it is not negative (inside a template).
     */
    protected boolean insertAt(int cursorOffset, MathToken... tokens) {
        // With no tokens nothing happens. With the cursor at 3 and three tokens, offset −1 leaves
        // the cursor at 6, and offset 2 leaves it at 5.
        if (tokens.length == 0) return false;
        // The first token decides whether a shown result continues as Ans.
        leaveResult(tokens[0]);
        expression.insertAt(cursor, tokens);
        cursor += cursorOffset < 0 ? tokens.length : cursorOffset;
        refreshDisplay();
        return true;
    }

    /**
     * A variable goes through {@link #onVariable} (STO and RCL act on it); the power operator
     * brings its exponent box.
     */
    @Override
    public void insertToken(MathToken token) {
        // A known variable goes to onVariable so that STO and RCL apply to it. The power operator
        // itself is not inserted; a power template with an empty exponent goes in instead.
        if (token instanceof AbstractExpression && VariableRegistry.isKnownVariable((AbstractExpression) token)) {
            onVariable((AbstractExpression) token);
        } else if (token.getType() == TokenType.OPERATOR_POWER) {
            onPower();
        } else {
            insertAt(-1, token);
        }
    }

    @Override
    public void insertTokens(MathToken... tokens) {
        // The tokens go in as they are, with no special handling of variables or powers.
        insertAt(-1, tokens);
    }

    /**
     * A function goes in with its opening bracket.
     */
    @Override
    public void insertFunction(FunctionToken functionToken) {
        insertAt(-1, functionToken, BracketFactory.createOpenParen());
    }

    private boolean insertList(ExpressionList list, int cursorOffset) {
        return insertAt(cursorOffset, list.toArray(new MathToken[0]));
    }

    /**
     * The token that holds the given one as a part of its template (fraction, power, root), or
     * the token itself when it holds parts.
     */
    private MathToken findOwner(MathToken token) {
        // onDelete uses this so that deleting one part of a template removes the whole template.
        // The search runs through the input, and a plain token gives null.
        if (!token.getChildren().isEmpty()) return token;
        for (MathToken candidate : expression) {
            if (candidate.getChildren().contains(token)) return candidate;
        }
        return null;
    }

    /**
     * DEL: removes the token before the cursor. A part of a template removes the whole template
     * and keeps what was typed in it.
     */
    public boolean onDelete() {
        if (isResultShown()) {
            // DEL on a shown result deletes nothing: it returns to editing with the cursor at the
            // end.
            handleMatrixEvent(MatrixEvent.NORMAL);
            cursor = expression.size();
            refreshDisplay();
            return true;
        }
        // At the start of the input, or in an empty one, there is nothing to delete.
        if (cursor <= 0 || expression.isEmpty()) return false;
        MathToken token = expression.get(cursor - 1);
        MathToken owner = findOwner(token);
        if (owner != null) {
            // The owner is removed last. A √ template is its opening bracket with √ and the
            // closing bracket as parts, so DEL after any of the three removes all three and keeps
            // what lay between them.
            ArrayList<MathToken> parts = new ArrayList<>(owner.getChildren());
            parts.add(owner);
            for (MathToken part : parts) {
                // Each position is looked up again because every removal shifts the later tokens.
                // A part not in the input is skipped, and each removal before the cursor moves the
                // cursor back by one.
                int index = indexOf(part);
                if (index >= 0) {
                    expression.remove(index);
                    if (index < cursor) cursor--;
                }
            }
        } else {
            expression.remove(cursor - 1);
            cursor--;
        }
        refreshDisplay();
        return true;
    }

    private int indexOf(MathToken token) {
        for (int i = 0; i < expression.size(); i++) {
            // Compared by identity, so an equal-looking token elsewhere in the input is not
            // matched.
            if (expression.get(i) == token) return i;
        }
        return -1;
    }

    /**
     * AC: clears the input and the output.
     */
    public boolean onClear() {
        // Unlike reset, AC also drops the modifier keys.
        setButtonKey(ButtonKey.NORMAL);
        applyDefaults();
        return true;
    }

    public boolean onLeft() {
        // From a shown result, Left goes to the end of the input; at the start it wraps round to
        // the end.
        if (isResultShown()) {
            handleMatrixEvent(MatrixEvent.NORMAL);
            cursor = expression.size();
        } else if (cursor > 0) {
            cursor--;
        } else {
            cursor = expression.size();
        }
        refreshDisplay();
        return true;
    }

    public boolean onRight() {
        // From a shown result, Right goes to the start; at the end it wraps round to the start.
        if (isResultShown()) {
            handleMatrixEvent(MatrixEvent.NORMAL);
            cursor = 0;
        } else if (cursor < expression.size()) {
            cursor++;
        } else {
            cursor = 0;
        }
        refreshDisplay();
        return true;
    }

    /**
     * Up: the previous entry of the history with its result.
     */
    public boolean onUp() {
        return showHistory(true);
    }

    /**
     * Down: the next entry of the history with its result.
     */
    public boolean onDown() {
        return showHistory(false);
    }

    private boolean showHistory(boolean previous) {
        HistoryCollection<HistoryEntry> entries = getHistory();
        // Returns false when there is no history, or no further entry in that direction.
        if (entries == null || entries.size() == 0) return false;
        HistoryEntry entry = previous ? entries.previousItem() : entries.nextItem();
        if (entry == null) return false;
        setInput(entry.getInput());
        // The entry has only terms and no Result, so lastResult is cleared, and S⇔D then evaluates
        // the input again.
        lastResult = null;
        refreshDisplay();
        handleMatrixEvent(MatrixEvent.EVAL_RESULT);
        // The output shows the entry's stored output terms, and the indicators follow the new
        // position.
        getHost().showLegacyEntries(entry.getOutput());
        updateOptions();
        return true;
    }

    /**
     * The same as Up.
     */
    public void onHistory() {
        showHistory(true);
    }

    // ---- keys

    /**
     * Runs the key's command for the current state. SHIFT, ALPHA and STO last for one key: after
     * a command that did not change the state itself, the keys are NORMAL again.
     */
    @Override
    public boolean onKeyClick(View view) {
        // Example: after SHIFT then sin the state is still SHIFT, unchanged, so it goes back to
        // NORMAL. SHIFT then RCL sets STO, which is a change, so STO waits for a variable key. RCL
        // pressed while ALPHA is on changes only recall, and that also counts as a change.
        ButtonKey before = buttonKey;
        boolean recalling = recall;
        // A key with several commands runs the one for the current state itself; any other view
        // goes through its id.
        boolean handled = view instanceof MultiButtonView ? ((MultiButtonView) view).performAction()
                : onKeyInput(view.getId());
        if (buttonKey == before && recall == recalling && before != ButtonKey.NORMAL) {
            setButtonKey(ButtonKey.NORMAL);
        }
        return handled;
    }

    /**
     * A key that brings no commands of its own: the controller's command for its id.
     */
    public boolean onKeyInput(int key) {
        return handleKey(key);
    }

    /**
     * The controller's own command of the key with the given id, for the current state (for
     * example RCL, or STO when SHIFT is on).
     */
    @Override
    public boolean handleKey(int buttonId) {
        // The SHIFT state is read once, before any command can change it.
        boolean shift = buttonKey == ButtonKey.SHIFT;
        switch (buttonId) {
            case R.id.btn_zero:
                return onZero();
            case R.id.btn_one:
                return onOne();
            case R.id.btn_two:
                return onTwo();
            case R.id.btn_three:
                return onThree();
            case R.id.btn_four:
                return onFour();
            case R.id.btn_five:
                return onFive();
            case R.id.btn_six:
                return onSix();
            case R.id.btn_seven:
                if (shift) {
                    // Reported as handled whatever the list does.
                    onConstantKey();
                    return true;
                }
                return onSeven();
            case R.id.btn_eight:
                return shift ? onMetricConversion() : onEight();
            case R.id.btn_nine:
                return onNine();
            case R.id.btn_decimal_separator:
                return onDecimalSeparator();
            case R.id.btn_add:
                return onAdd();
            case R.id.btn_subtract:
                return onSubtract();
            case R.id.btn_multiply:
                return onMultiply();
            case R.id.btn_divied:
                return onDivide();
            case R.id.btn_open_parentheses:
                return onOpenParenthesis();
            case R.id.btn_closed_parentheses:
                return onCloseParenthesis();
            case R.id.btn_equals:
                // SHIFT = evaluates to a decimal.
                return shift ? onApproximate() : evaluate();
            case R.id.btn_delete:
                // SHIFT DEL is INS, which does nothing here.
                return shift ? onInsert() : onDelete();
            case R.id.btn_clear:
                return onClear();
            case R.id.btn_left:
                return onLeft();
            case R.id.btn_right:
                return onRight();
            case R.id.btn_up:
                return onUp();
            case R.id.btn_down:
                return onDown();
            case R.id.btn_shift:
                return onShift();
            case R.id.btn_alpha:
                return onAlpha();
            case R.id.btn_ans:
                return onAns();
            case R.id.btn_s_to_d:
                // S⇔D, and a b/c⇔d/c with SHIFT.
                return shift ? onConvert() : onFormatToggle();
            case R.id.btn_rcl:
                // RCL, and STO with SHIFT.
                return shift ? onStore() : onRecall();
            case R.id.btn_calc:
                // CALC, and SOLVE with SHIFT.
                return shift ? onSolve() : onCalc();
            case R.id.btn_neg:
                return onPlusMinus();
            case R.id.btn_frac:
                return onFraction();
            case R.id.btn_sqrt:
                return onSquareRoot();
            case R.id.btn_square:
                return square();
            case R.id.btn_power:
                return onPower();
            case R.id.btn_sin:
                return sin();
            case R.id.btn_cos:
                return cos();
            case R.id.btn_tan:
                return tan();
            case R.id.btn_log10:
                return shift ? onTenPower() : log10();
            case R.id.btn_ln:
                return shift ? onEPower() : ln();
            case R.id.btn_log_n:
                return logN();
            case R.id.btn_degree:
                // °′″ inserts the degree sign; with SHIFT it converts the shown result.
                return shift ? onDegreeConvert() : insertAt(-1, app.math.token.TokenFactory.createDegree());
            case R.id.btn_reciprocal:
                return onReciprocal();
            case R.id.btn_hyp:
                return toggleHyperbolic(null);
            case R.id.btn_eng:
                return onEngineering(shift);
            case R.id.btn_exp:
                return insertAt(-1, OperatorFactory2.exponentOperator());
            case R.id.btn_percent:
                return percent();
            case R.id.btn_fact:
                return factorial();
            case R.id.btn_m_plus:
                // M+, and M− with SHIFT.
                return shift ? memoryMinus() : memoryPlus();
            case R.id.txt_angle_mode:
                return onAngleUnit();
            default:
                // Unknown ids are not handled, and onKeyClick passes that on.
                return false;
        }
    }

    /**
     * SHIFT: the keys' second commands for the next key (again: off).
     */
    public boolean onShift() {
        // Pressing SHIFT a second time turns it off.
        setButtonKey(buttonKey == ButtonKey.SHIFT ? ButtonKey.NORMAL : ButtonKey.SHIFT);
        return true;
    }

    /**
     * ALPHA: the keys' variables and constants for the next key (again: off).
     */
    public boolean onAlpha() {
        setButtonKey(buttonKey == ButtonKey.ALPHA ? ButtonKey.NORMAL : ButtonKey.ALPHA);
        return true;
    }

    /**
     * STO: the next variable key stores the value of the input (or of the shown result) in
     * that variable.
     */
    public boolean onStore() {
        setButtonKey(ButtonKey.STORE);
        return true;
    }

    /**
     * RCL: the next variable key inserts that variable's value.
     */
    public boolean onRecall() {
        // setButtonKey ends RCL, so recall is set after it, and updateOptions runs again so that
        // RCL shows instead of ALPHA.
        setButtonKey(ButtonKey.ALPHA);
        recall = true;
        updateOptions();
        return true;
    }

    /**
     * A variable key in ALPHA, STO or RCL state.
     */
    public boolean onVariable(final AbstractExpression variable) {
        if (buttonKey == ButtonKey.STORE) {
            // The state is reset before anything else, so STO lasts for one variable key whether
            // or not a value gets stored.
            setButtonKey(ButtonKey.NORMAL);
            if (isResultShown() && lastResult != null) {
                // A shown result is stored as it is, without evaluating again.
                variable.assign(lastResult.getOutputTerms());
                updateOptions();
                return true;
            }
            // With nothing to store, the key is not handled.
            if (expression.isEmpty()) return false;
            // The input is evaluated in the background. On success the variable takes the output,
            // and the result is then passed to a ResultCallback.
            presenter.evaluateWithMode(expression.duplicate(), new AbstractTask.Callback() {
                @Override
                public void onSuccess(Result result) {
                    variable.assign(result.getOutputTerms());
                    new ResultCallback(BaseSolveFragment.this, false).onSuccess(result);
                }

                @Override
                public void onError(Exception error) {
                    new ResultCallback(BaseSolveFragment.this, false).onError(error);
                }
            }, getEvalOptions());
            return true;
        }
        // RCL inserts the tokens of the variable's value rather than the variable itself; an empty
        // value inserts nothing and returns false.
        if (recall) {
            setButtonKey(ButtonKey.NORMAL);
            ExpressionList value = variable.evaluate();
            return !value.isEmpty() && insertList(value, -1);
        }
        // In the NORMAL or ALPHA state the variable itself goes in.
        return insertAt(-1, variable);
    }

    @Override
    public boolean onZero() {
        // Each digit key inserts one token at the cursor, and through leaveResult a digit typed
        // after a result starts a new input.
        return insertAt(-1, TokenFactory.zero());
    }

    @Override
    public boolean onOne() {
        return insertAt(-1, TokenFactory.one());
    }

    @Override
    public boolean onTwo() {
        return insertAt(-1, TokenFactory.two());
    }

    @Override
    public boolean onThree() {
        return insertAt(-1, TokenFactory.three());
    }

    @Override
    public boolean onFour() {
        return insertAt(-1, TokenFactory.four());
    }

    @Override
    public boolean onFive() {
        return insertAt(-1, TokenFactory.five());
    }

    @Override
    public boolean onSix() {
        return insertAt(-1, TokenFactory.six());
    }

    @Override
    public boolean onSeven() {
        return insertAt(-1, TokenFactory.seven());
    }

    @Override
    public boolean onEight() {
        return insertAt(-1, TokenFactory.eight());
    }

    @Override
    public boolean onNine() {
        return insertAt(-1, TokenFactory.nine());
    }

    @Override
    public boolean onDecimalSeparator() {
        return insertAt(-1, TokenFactory.decimalPoint());
    }

    @Override
    public boolean onAdd() {
        // Through leaveResult, an operator typed after a result continues from Ans.
        return insertAt(-1, OperatorFactory2.plusOperator());
    }

    @Override
    public boolean onSubtract() {
        return insertAt(-1, OperatorFactory2.subtractOperator());
    }

    @Override
    public boolean onMultiply() {
        return insertAt(-1, OperatorFactory2.multiplyOperator());
    }

    @Override
    public boolean onDivide() {
        return insertAt(-1, OperatorFactory2.divideOperator());
    }

    @Override
    public boolean onOpenParenthesis() {
        return insertAt(-1, BracketFactory.createOpenParen());
    }

    @Override
    public boolean onCloseParenthesis() {
        return insertAt(-1, BracketFactory.createCloseParen());
    }

    /**
     * (−): the sign of what follows.
     */
    @Override
    public boolean onPlusMinus() {
        return insertAt(-1, OperatorFactory2.negativeOperator());
    }

    /**
     * An empty fraction, cursor in its numerator.
     */
    @Override
    public boolean onFraction() {
        // Two empty lists give an empty numerator and denominator, and the offset of 2 puts the
        // cursor after the fraction's first two tokens.
        return insertList(ExpressionListBuilder.buildDerived(new ExpressionList(), new ExpressionList()), 2);
    }

    /**
     * A square root, cursor under it.
     */
    @Override
    public boolean onSquareRoot() {
        BracketToken open = BracketFactory.createSqrtOpen();
        BracketToken close = BracketFactory.createSqrtClose();
        FunctionToken sqrt = FunctionFactory.sqrt();
        // The opening bracket owns √ and the closing bracket, so findOwner finds the template from
        // any of its three tokens; offset 2 puts the cursor between the brackets.
        open.addChildren(sqrt, close);
        return insertAt(2, sqrt, open, close);
    }

    /**
     * x^▯: a power with the cursor in the exponent.
     */
    public boolean onPower() {
        return insertPower(new ExpressionList());
    }

    private boolean insertPower(ExpressionList exponent) {
        InfixOperator power = OperatorFactory2.powerOperator();
        BracketToken open = BracketFactory.createSuperscriptOpen();
        BracketToken close = BracketFactory.createSuperscriptClose();
        // The opening bracket owns the operator and the closing bracket, so DEL removes the
        // template as one.
        open.addChildren(power, close);
        ExpressionList list = new ExpressionList(power, open);
        list.addAll(exponent);
        list.add(close);
        // An empty exponent puts the cursor between the brackets, and a filled one puts it after
        // the template: for x² the four tokens give offset 4.
        return insertList(list, exponent.isEmpty() ? 2 : list.size());
    }

    public boolean onReciprocal() {
        // x⁻¹ is the power template filled with −1.
        return insertPower(new ExpressionList(OperatorFactory2.negativeOperator(), TokenFactory.one()));
    }

    @Override
    public boolean onAns() {
        // Ans is not an operator, so after a result it starts a new input that holds Ans.
        return insertAt(-1, VariableRegistry.getAns());
    }

    // ---- "="

    /**
     * "=": evaluates the input. The result is shown, written to the history and becomes Ans;
     * an error shows its message in the output.
     */
    @Override
    public boolean evaluate(AbstractTask.Callback... callbacks) {
        // With no input or no presenter there is nothing to evaluate.
        if (expression.isEmpty() || presenter == null) return false;
        if (isResultShown() && lastResult != null) {
            // "=" again: the input is evaluated anew (Ans has moved on).
            handleMatrixEvent(MatrixEvent.NORMAL);
        }
        startEvaluation();
        // The presenter gets a duplicate rather than the live list the display shows, and the
        // settings are read at this moment.
        presenter.evaluateWithMode(expression.duplicate(), resultCallback(callbacks), getEvalOptions());
        return true;
    }

    /**
     * Where the result of "=" goes: the output, the history and Ans, then the given callbacks.
     */
    protected AbstractTask.Callback resultCallback(AbstractTask.Callback... callbacks) {
        return new Callbacks(new ResultCallback(this, true), callbacks);
    }

    /**
     * The progress indicator of the display runs until the result comes.
     */
    protected void startEvaluation() {
        // Here this only puts the keys back to NORMAL.
        setButtonKey(ButtonKey.NORMAL);
    }

    @Override
    public void onResultReady(Result result) {
        // EVAL_RESULT hides the cursor and makes the next key pass through leaveResult.
        lastResult = result;
        handleMatrixEvent(MatrixEvent.EVAL_RESULT);
    }

    @Override
    public void saveResult(Result result) {
        HistoryCollection<HistoryEntry> entries = getHistory();
        // Without a history store nothing is saved.
        if (entries == null) return;
        try {
            entries.save(new HistoryEntry(result.getInputTerms(), result.getOutputTerms(), getMode()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        updateOptions();
    }

    @Override
    public void applyResult(Result result) {
        // The output becomes Ans.
        VariableRegistry.shiftAnswer(result.getOutputTerms());
    }

    @Override
    public ErrorHandler getErrorHandler() {
        // A new handler is made on each call, and the presenter is checked when an error arrives,
        // so errors after release are dropped.
        return new ErrorHandler() {
            @Override
            public void handleError(Exception e) {
                if (presenter != null) presenter.handleException(e);
            }
        };
    }

    /**
     * Hands one outcome to several callbacks in order.
     */
    private static class Callbacks implements AbstractTask.Callback {
        private final ArrayList<AbstractTask.Callback> callbacks = new ArrayList<>();

        /**
         * The first callback is required; the others are optional and run after it in the order
         * given.
         */
        Callbacks(AbstractTask.Callback first, AbstractTask.Callback... others) {
            callbacks.add(first);
            Collections.addAll(callbacks, others);
        }

        @Override
        public void onSuccess(Result result) {
            // Every callback gets the same result; an exception from one stops the callbacks after
            // it.
            for (AbstractTask.Callback callback : callbacks) callback.onSuccess(result);
        }

        @Override
        public void onError(Exception error) {
            for (AbstractTask.Callback callback : callbacks) callback.onError(error);
        }
    }

    /**
     * S⇔D: switches the shown result between its exact and its decimal form.
     */
    public boolean onFormatToggle() {
        // With no shown result, S⇔D acts as "=".
        if (!isResultShown() || lastResult == null) {
            return evaluate();
        }
        EvaluateConfig config = getEvalOptions();
        // An approximate or inexact result turns to its fraction form, and an exact one to its
        // decimal form: ½ shows as 0.5, and a decimal 0.5 turns to ½.
        Result other = lastResult.isApproximate() || !lastResult.isExact()
                ? lastResult.applyFractionMode(config) : lastResult.applyDecimalMode(config);
        // When the conversion gives nothing, or text matching what is shown, the decimal form is
        // tried instead.
        if (other == null || other.getOutputTerms().toString().equals(lastResult.getOutputTerms().toString())) {
            other = lastResult.applyDecimalMode(config);
        }
        // With nothing to switch to, the shown result stays.
        if (other == null) return false;
        lastResult = other;
        getHost().showNotice(other);
        return true;
    }

    /**
     * SHIFT S⇔D (a b/c⇔d/c): the shown result as a mixed fraction, and a mixed fraction back as
     * a fraction.
     */
    public boolean onConvert() {
        if (!isResultShown() || lastResult == null) return false;
        // A mixed fraction goes back to a plain fraction; any other result is turned into a mixed
        // fraction.
        Result mixed = lastResult instanceof MixedFractionResult ? lastResult.applyFractionMode(getEvalOptions())
                : lastResult.applyMixedFractionMode(getEvalOptions());
        // Without a mixed form the shown result stays, and the key is not handled.
        if (mixed == null) return false;
        lastResult = mixed;
        getHost().showNotice(mixed);
        return true;
    }

    /**
     * SHIFT =: the input evaluated to a decimal.
     */
    public boolean onApproximate() {
        if (expression.isEmpty() || presenter == null) return false;
        startEvaluation();
        EvaluateConfig config = getEvalOptions();
        // A config of its own, so only this evaluation is decimal; unlike "=", a shown result is
        // not reset first and no extra callbacks run.
        config.setCalculateType(DecimalMode.DECIMAL);
        presenter.evaluateWithMode(expression.duplicate(), new ResultCallback(this, true), config);
        return true;
    }

    /**
     * SHIFT DEL (INS): the editor always inserts at the cursor, so there is no overwrite mode to
     * switch; the key does nothing here.
     */
    public boolean onInsert() {
        return false;
    }

    /**
     * SHIFT CALC (SOLVE): solves the input, an equation in X (or the input = 0), for X.
     */
    public boolean onSolve() {
        if (expression.isEmpty() || presenter == null) return false;
        setButtonKey(ButtonKey.NORMAL);
        // evaluateBuilder gets no config, unlike evaluateWithMode.
        presenter.evaluateBuilder(expression.duplicate(), new ResultCallback(this, true));
        return true;
    }

    /**
     * SHIFT 7: the constants list; the chosen constant is inserted.
     */
    public void onConstantKey() {
        // Needs a presenter; the chosen constant goes in through insertCallback.
        presenter.openConstant(insertCallback());
    }

    /**
     * SHIFT 8: the metric conversions; the chosen conversion is inserted.
     */
    public boolean onMetricConversion() {
        presenter.openEditor(insertCallback());
        return true;
    }

    /**
     * Inserts the output of what a picker returns.
     */
    private AbstractTask.Callback insertCallback() {
        return new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result result) {
                // The picker's output goes in at the cursor, with the cursor after it.
                insertList(result.getOutputTerms(), -1);
            }

            @Override
            public void onError(Exception error) {
                getErrorHandler().handleError(error);
            }
        };
    }

    /**
     * SHIFT log: 10 to a power.
     */
    public boolean onTenPower() {
        // Two insertAt calls: the digit 1 leaves a shown result and starts a new input, so the
        // power applies to 10 and not to Ans. The first call's return value is ignored.
        insertAt(-1, TokenFactory.one(), TokenFactory.zero());
        return onPower();
    }

    /**
     * SHIFT ln: e to a power.
     */
    public boolean onEPower() {
        // As with 10^x, e typed after a result starts a new input.
        insertAt(-1, ConstantFactory.createEuler());
        return onPower();
    }

    /**
     * SHIFT °′″: the shown result in degrees, minutes and seconds, and degrees, minutes and seconds
     * back as a decimal.
     */
    public boolean onDegreeConvert() {
        if (!isResultShown() || lastResult == null) return false;
        try {
            EvaluateConfig config = getEvalOptions();
            ExpressionList output = lastResult.getOutputTerms();
            // A result in degrees, minutes and seconds goes back to decimal. Any other result is
            // converted, and the converter gets the output both as terms and as a parsed node.
            Result dms = lastResult instanceof DmsResult ? lastResult.applyDecimalMode(config)
                    : new DmsConverter().toDms(output, ExpressionPrinter.buildNode(output, config), config);
            lastResult = dms;
            getHost().showNotice(dms);
        } catch (Exception e) {
            getErrorHandler().handleError(e);
        }
        return true;
    }

    /**
     * ENG: the shown number in engineering notation; SHIFT ENG with an SI prefix.
     */
    public boolean onEngineering(boolean prefix) {
        // Only a result that is a single number can be shown in engineering notation.
        if (!isResultShown() || lastResult == null || !ResultUtils.isNumber(lastResult.getOutputTerms())) {
            return false;
        }
        NumberToken number = (NumberToken) lastResult.getOutputTerms().get(0);
        // Only the output text changes; lastResult keeps the plain number, so later conversions
        // start from it.
        getHost().showLegacyEntries(NumberFormatter.formatWithOptions(number,
                prefix ? DisplayFormat.ENG_SI : DisplayFormat.ENG, presenter.getLifecycle()));
        return true;
    }

    /**
     * The angle unit label: DEG, RAD and GRA in turn.
     */
    public boolean onAngleUnit() {
        Context context = getContext();
        if (context == null) return false;
        AppSettings settings = AppSettings.getInstance(context);
        AngleUnit[] units = AngleUnit.values();
        // Takes the next unit by ordinal and wraps, so the last unit goes back to the first.
        AngleUnit next = units[(settings.getAngleUnit().ordinal() + 1) % units.length];
        // The unit is stored by name under the angle-unit preference key.
        settings.put(context.getString(R.string.pref_key_angle_unit), next.name());
        getHost().openHelp();
        return true;
    }

    /**
     * The input as it was before the last change.
     */
    public boolean onUndo() {
        // Undo and redo are left to the host; the controller's input is not changed here.
        getHost().onUndo();
        return true;
    }

    public boolean onRedo() {
        getHost().onRedo();
        return true;
    }

    public boolean onZoomIn() {
        getHost().onZoomIn();
        return true;
    }

    public boolean onZoomOut() {
        getHost().onZoomOut();
        return true;
    }

    /**
     * Copies the shown result, or the input, as text and tokens.
     */
    public void onCopy() {
        // Takes the shown result when there is one, otherwise the input, and stores it both as
        // tokens and as plain text.
        ExpressionList list = isResultShown() && lastResult != null ? lastResult.getOutputTerms() : expression;
        ClipboardManager2.getInstance().store(getContext(), list, new PlainTextExporter().export(list));
    }

    /**
     * Shares the input and the shown result as text.
     */
    public void onShare() {
        PlainTextExporter exporter = new PlainTextExporter();
        String text = exporter.export(expression);
        if (isResultShown() && lastResult != null) {
            // The result is added, as "input = result", only while it is shown.
            text += " = " + exporter.export(lastResult.getOutputTerms());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Needs a context; the chooser has no title.
        getContext().startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Inserts what was copied in the app.
     */
    public boolean onPaste() {
        ExpressionList copy = ClipboardManager2.getInstance().read(getContext());
        // When nothing was copied this returns false. Otherwise the tokens go in at the cursor,
        // and leaveResult judges by the first of them.
        return copy != null && insertList(copy, -1);
    }

    /**
     * After a key whose command reported that it did not consume the press; COMPUTE has nothing
     * to add then.
     */
    protected void onUnhandledButton() {
    }

    /**
     * The display shows the settings again (angle unit, fraction or decimal output).
     */
    protected void applySettings() {
        CalculatorContract.Host host = getHost();
        if (host != null) host.openHelp();
    }

    /**
     * The variable key of the modes that have one; COMPUTE reaches its variables through ALPHA.
     */
    public boolean onVariableKey() {
        return false;
    }

    /**
     * The menu key of the modes that have one; COMPUTE opens its menus from their keys.
     */
    public void onMenuKey() {
    }

    /**
     * Whether no input is being typed: the input is empty or shows a result (the equation modes
     * then solve and move between cells instead of editing).
     */
    public boolean isValidInput() {
        // The inverse of hasPendingInput.
        return !hasPendingInput();
    }

    /**
     * The solver has answered: the progress indicator stops.
     */
    public void finishSolve() {
        CalculatorContract.Host host = getHost();
        // The host is refreshed only when one is shown.
        if (host != null) host.refresh();
    }

    /**
     * Shows a result in the output; a result with solution steps opens them. Null shows nothing
     * (a message may stand in the output).
     */
    public void showSolution(Result result) {
        // lastResult is not changed; the result is only shown.
        if (result == null) return;
        if (result instanceof SolutionResult) {
            presenter.showMathJax((SolutionResult) result);
        } else {
            getHost().showNotice(result);
        }
    }

    public void clearResults() {
        // The input stays; only the kept result and the event are reset.
        lastResult = null;
        handleMatrixEvent(MatrixEvent.NORMAL);
    }

    public void clearExpression() {
        // The event is left as it is.
        expression.clear();
        cursor = 0;
        refreshDisplay();
    }

    /**
     * Copies the shown result (or the input).
     */
    public boolean onCopyResult() {
        onCopy();
        return true;
    }

    /**
     * The delete key of the solve modes' cells; in COMPUTE it deletes like DEL.
     */
    public boolean onBackspace() {
        return onDelete();
    }

    // Keys of the solve modes' coefficient screens; COMPUTE has no such keys.

    public void onSymbolKey() {
    }

    public void onMove() {
    }

    /**
     * Returning false reports the key as not handled.
     */
    public boolean onEnter() {
        return false;
    }

    public boolean onOptionSelected(int index) {
        return false;
    }

    public boolean onRotate() {
        return false;
    }

    public boolean onSwap() {
        return false;
    }

    public void onAction() {
    }

    // ---- CALC

    /**
     * CALC: asks for the value of each variable of the input, then runs "=" (the prompts are a
     * controller of their own on top of this one). An input without variables is evaluated.
     */
    public boolean onCalc() {
        ArrayList<AbstractExpression> variables = ComputeSetValueListener.collectUniqueOperands(
                Collections.singletonList(expression).iterator());
        if (variables.isEmpty()) {
            return evaluate();
        }
        // A shown result goes back to editing, with the input kept, before the prompts take over
        // the display.
        if (isResultShown()) handleMatrixEvent(MatrixEvent.NORMAL);
        setButtonKey(ButtonKey.NORMAL);
        presenter.getDisplay().setState(new ComputeSetValueListener(variables.iterator()));
        return true;
    }

    /**
     * Keys that do nothing in a prompt.
     */
    protected void ignoreKey() {
    }

    public void showNotAllowed() {
        // Both show the same message in the title.
        getHost().setTitleRes(R.string.operation_is_not_supported);
    }

    public void showUnsupported() {
        getHost().setTitleRes(R.string.operation_is_not_supported);
    }

    // ---- menus

    /**
     * The mode's popup menu (OPTN), anchored to the key.
     */
    public boolean showPopupMenu(View anchor) {
        // With no anchor, no context or no menu items there is no menu, and the method returns
        // false.
        if (anchor == null || getContext() == null) return false;
        PopupMenu popup = new PopupMenu(getContext(), anchor);
        inflateMenu(popup.getMenuInflater(), popup.getMenu());
        if (popup.getMenu().size() == 0) return false;
        popup.setOnMenuItemClickListener(createMenuListener(anchor));
        popup.show();
        return true;
    }

    /**
     * The items of the mode's popup menu: the ENG prefixes and hyp, after the mode's own items.
     */
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_compute, menu);
    }

    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        // The items are handled by a MenuItemClickListener that gets this controller and the key.
        return new MenuItemClickListener(this, anchor);
    }

    @Override
    public boolean openStatMenu(View anchor) {
        // In COMPUTE the statistics, matrix and vector keys all open the same menu.
        return showPopupMenu(anchor);
    }

    @Override
    public boolean openMatrixMenu(View anchor) {
        return showPopupMenu(anchor);
    }

    @Override
    public boolean openVectorMenu(View anchor) {
        return showPopupMenu(anchor);
    }

    // ---- functions

    private boolean function(FunctionToken function) {
        // Reports handled in every case.
        insertFunction(function);
        return true;
    }

    @Override
    public boolean sin() {
        // hyperbolic() reads and clears the hyp flag, so the flag affects one function.
        return function(hyperbolic() ? FunctionFactory.sinh() : FunctionFactory.sin());
    }

    @Override
    public boolean arcsin() {
        return function(hyperbolic() ? FunctionFactory.arcSinh() : FunctionFactory.arcSin());
    }

    @Override
    public boolean cos() {
        return function(hyperbolic() ? FunctionFactory.cosh() : FunctionFactory.cos());
    }

    @Override
    public boolean arccos() {
        return function(hyperbolic() ? FunctionFactory.arcCosh() : FunctionFactory.arcCos());
    }

    @Override
    public boolean tan() {
        return function(hyperbolic() ? FunctionFactory.tanh() : FunctionFactory.tan());
    }

    @Override
    public boolean arctan() {
        return function(hyperbolic() ? FunctionFactory.arcTanh() : FunctionFactory.arcTan());
    }

    @Override
    public boolean cot() {
        return function(hyperbolic() ? FunctionFactory.coth() : FunctionFactory.cot());
    }

    @Override
    public boolean arccot() {
        return function(hyperbolic() ? FunctionFactory.arcCoth() : FunctionFactory.arcCot());
    }

    /**
     * Whether the next trigonometric function is hyperbolic; the hyp key lasts for one function.
     */
    private boolean hyperbolic() {
        // Read and clear: hyp, sin, cos inserts sinh and then cos. The flag is also saved with the
        // settings, so a pending hyp survives a restart.
        boolean h = hyperbolic;
        hyperbolic = false;
        return h;
    }

    /**
     * hyp: the next trigonometric function is the hyperbolic one.
     */
    @Override
    public boolean toggleHyperbolic(View view) {
        // Pressing hyp twice cancels it; the view is not used.
        hyperbolic = !hyperbolic;
        return true;
    }

    @Override
    public boolean ln() {
        return function(FunctionFactory.ln());
    }

    @Override
    public boolean log10() {
        return function(FunctionFactory.log10());
    }

    @Override
    public boolean logN() {
        return function(FunctionFactory.logBase());
    }

    @Override
    public boolean surd() {
        return function(FunctionFactory.iSurd());
    }

    @Override
    public boolean abs() {
        return function(FunctionFactory.abs());
    }

    @Override
    public boolean factorial() {
        return insertAt(-1, OperatorFactory2.factorialOperator());
    }

    @Override
    public boolean percent() {
        return insertAt(-1, OperatorFactory2.percentOperator());
    }

    @Override
    public boolean square() {
        // x² is the power template filled with 2, with the cursor after it.
        return insertPower(new ExpressionList(TokenFactory.two()));
    }

    /**
     * FACT: the prime factors of the shown result (or of the input).
     */
    @Override
    public boolean primeFactor() {
        // The same as factorExpression.
        return applyFunction(FunctionFactory.factor());
    }

    /**
     * Wraps the input, or Ans when a result is shown, in the function and evaluates it.
     */
    private boolean applyFunction(FunctionToken function) {
        // With a result shown, the input first becomes Ans. An input 12 then becomes the function
        // applied to (12) and is evaluated at once, and the wrapped form stays in the input
        // afterwards.
        if (isResultShown()) reuseAnswer();
        if (expression.isEmpty()) return false;
        handleMatrixEvent(MatrixEvent.NORMAL);
        ExpressionList list = new ExpressionList(function, BracketFactory.createOpenParen());
        list.addAll(expression);
        list.add(BracketFactory.createCloseParen());
        setInput(list);
        refreshDisplay();
        return evaluate();
    }

    @Override
    public boolean factorExpression() {
        return applyFunction(FunctionFactory.factor());
    }

    @Override
    public boolean factorExpressionShift() {
        // With SHIFT the function is only inserted with its bracket, not evaluated.
        return function(FunctionFactory.factor());
    }

    @Override
    public boolean expandExpression() {
        return applyFunction(FunctionFactory.expandAll());
    }

    @Override
    public boolean expandExpressionShift() {
        return function(FunctionFactory.expandAll());
    }

    @Override
    public boolean simplifyExpression() {
        return applyFunction(FunctionFactory.simplify());
    }

    @Override
    public boolean insertUndefinedIntegral() {
        return function(FunctionFactory.undefinedIntegral());
    }

    @Override
    public boolean insertSymbolicDerivative() {
        return function(FunctionFactory.derivative());
    }

    @Override
    public boolean insertSymbolicDerivativeShift() {
        return function(FunctionFactory.numericDerivative());
    }

    /**
     * ALPHA on the Gamma key (NORMAL inserts Gamma itself).
     */
    @Override
    public boolean insertGamma() {
        // The function is looked up by its name.
        return function(FunctionFactory.named("PolyGamma"));
    }

    /**
     * SHIFT on the Gamma key.
     */
    @Override
    public boolean insertGammaShift() {
        return function(FunctionFactory.named("LogGamma"));
    }

    @Override
    public boolean insertMatrix() {
        // A 2×2 matrix.
        return replace(2, 2);
    }

    /**
     * Inserts a vector of the given dimension.
     */
    @Override
    public boolean removeAt(int dimension) {
        return insertList(FunctionFactory.vectorOf(dimension), -1);
    }

    /**
     * Inserts a matrix of the given size.
     */
    @Override
    public boolean replace(int rows, int columns) {
        return insertList(FunctionFactory.matrixOf(rows, columns), -1);
    }

    // ---- memory (variable M)

    @Override
    public boolean memoryPlus() {
        return addToMemory(OperatorFactory2.plusOperator());
    }

    @Override
    public boolean memoryMinus() {
        return addToMemory(OperatorFactory2.subtractOperator());
    }

    /**
     * M+ and M−: evaluates the input and adds it to (takes it from) M.
     */
    private boolean addToMemory(final InfixOperator operator) {
        // There must be something to add: an input or a kept result.
        if (expression.isEmpty() && lastResult == null) return false;
        // The shown result is added when there is one, otherwise the input.
        ExpressionList value = isResultShown() && lastResult != null
                ? lastResult.getOutputTerms() : expression;
        final AbstractExpression memory = VariableRegistry.variableM();
        // Builds M op (value): with M = 5 and the input 3×4, M+ evaluates M+(3×4) and stores 17.
        // The input and the output are left as they are.
        ExpressionList sum = new ExpressionList(memory, operator, BracketFactory.createOpenParen());
        sum.addAll(value);
        sum.add(BracketFactory.createCloseParen());
        presenter.evaluateWithMode(sum, new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result result) {
                // M takes the result, and the memory indicator follows.
                memory.assign(result.getOutputTerms());
                updateOptions();
            }

            @Override
            public void onError(Exception error) {
                getErrorHandler().handleError(error);
            }
        }, getEvalOptions());
        return true;
    }

    @Override
    public boolean memoryClear() {
        // M is set to a duplicate of ZERO, which updateOptions reads as empty memory.
        VariableRegistry.variableM().assign(ExpressionList.ZERO.duplicate());
        updateOptions();
        return true;
    }

    @Override
    public boolean memoryRecall() {
        // M itself goes in directly, bypassing onVariable, so STO and RCL do not act on it.
        return insertAt(-1, VariableRegistry.variableM());
    }

    // ---- variable keys of the panels

    @Override
    public boolean handleVarX() {
        // Goes through onVariable, so ALPHA, STO and RCL act on the variable.
        return onVariable(VariableRegistry.variableX());
    }

    @Override
    public boolean handleVarY() {
        return onVariable(VariableRegistry.variableY());
    }

    @Override
    public boolean handleVarR() {
        return onVariable(VariableRegistry.getVariable(VariableRegistry.VARIABLE_R));
    }

    @Override
    public boolean handleVarS() {
        return onVariable(VariableRegistry.getVariable(VariableRegistry.VARIABLE_S));
    }

    @Override
    public boolean handleVarT() {
        return onVariable(VariableRegistry.getVariable(VariableRegistry.VARIABLE_T));
    }

    @Override
    public boolean handleVarU() {
        return onVariable(VariableRegistry.getVariable(VariableRegistry.VARIABLE_U));
    }

    @Override
    public boolean handleVarV() {
        return onVariable(VariableRegistry.getVariable(VariableRegistry.VARIABLE_V));
    }

    @Override
    public boolean handleVarZ() {
        return onVariable(VariableRegistry.variableZ());
    }

    /**
     * SHIFT on the v key: the equals sign.
     */
    @Override
    public boolean handleShiftVarV() {
        // The equals sign that the solver's equations use.
        return insertAt(-1, OperatorFactory.createEqual());
    }

    /**
     * SHIFT on the z key: the term separator.
     */
    @Override
    public boolean handleShiftVarZ() {
        return insertAt(-1, app.math.token.TokenFactory.createSeparator());
    }
    // ---- key groups of the scientific keyboard style (labels of ExtendedKeyLayout)

    /**
     * SHIFT on the x key: Σ.
     */
    @Override
    public boolean onCoreShift() {
        return function(FunctionFactory.sum());
    }

    /**
     * ALPHA on the x key: Π.
     */
    @Override
    public boolean onCoreAlpha() {
        return function(FunctionFactory.product());
    }

    /**
     * OPTN: the mode's menu at the key.
     */
    @Override
    public boolean onSelectionKey(View view) {
        return showPopupMenu(view);
    }

    /**
     * Ans.
     */
    @Override
    public boolean onEditKey() {
        return onAns();
    }

    /**
     * SHIFT Ans: %.
     */
    @Override
    public boolean onEditShift() {
        return percent();
    }

    /**
     * x⁻¹.
     */
    @Override
    public boolean onFunctionKey() {
        return onReciprocal();
    }

    /**
     * SHIFT x⁻¹: x!.
     */
    @Override
    public boolean onFunctionShift() {
        return factorial();
    }

    /**
     * ALPHA (or STO) x⁻¹: the variable C.
     */
    @Override
    public boolean onFunctionAlpha() {
        // ALPHA and STO both reach onVariable, which decides by the state.
        return onVariable(VariableRegistry.variableC());
    }

    /**
     * STO.
     */
    @Override
    public boolean onMemoryKey() {
        return onStore();
    }

    /**
     * SHIFT STO: RCL.
     */
    @Override
    public boolean onMemoryShift() {
        return onRecall();
    }

    /**
     * ALPHA STO: clears the variables.
     */
    @Override
    public boolean onMemoryAlpha() {
        setButtonKey(ButtonKey.NORMAL);
        // The variables are cleared, and the memory indicator is checked again.
        VariableRegistry.resetVariables();
        updateOptions();
        return true;
    }

    /**
     * log□.
     */
    @Override
    public boolean onAngleKey() {
        return logN();
    }

    /**
     * SHIFT log□: 10 to a power.
     */
    @Override
    public boolean onAngleShift() {
        return onTenPower();
    }

    /**
     * ALPHA log□ is labelled with the binary base, which exists in BASE-N only.
     */
    @Override
    public boolean onAngleAlpha() {
        // The key is reported as not handled after the message is shown.
        showUnsupported();
        return false;
    }

    /**
     * (.
     */
    @Override
    public boolean onTrigKey() {
        return onOpenParenthesis();
    }

    /**
     * SHIFT (: Abs.
     */
    @Override
    public boolean onTrigShift() {
        return abs();
    }

    /**
     * ALPHA (: the variable X.
     */
    @Override
    public boolean onTrigAlpha() {
        return onVariable(VariableRegistry.variableX());
    }

    /**
     * ).
     */
    @Override
    public boolean onStatKey() {
        return onCloseParenthesis();
    }

    /**
     * SHIFT ): the comma.
     */
    @Override
    public boolean onStatShift() {
        return insertAt(-1, app.math.token.TokenFactory.createSeparator());
    }

    /**
     * ALPHA (or STO) ): the variable Y.
     */
    @Override
    public boolean onStatAlpha() {
        return onVariable(VariableRegistry.variableY());
    }

    /**
     * (−).
     */
    @Override
    public boolean onLogKey() {
        return onPlusMinus();
    }

    /**
     * SHIFT (−): log.
     */
    @Override
    public boolean onLogShift() {
        return log10();
    }

    /**
     * ALPHA (or STO) (−): the variable A.
     */
    @Override
    public boolean onLogAlpha() {
        return onVariable(VariableRegistry.variableA());
    }

    /**
     * S⇔D.
     */
    @Override
    public boolean onDisplayKey() {
        return onFormatToggle();
    }

    /**
     * SHIFT S⇔D: the mixed fraction.
     */
    @Override
    public boolean onDisplayShift() {
        return onConvert();
    }

    /**
     * ALPHA (or STO) S⇔D: the variable Z.
     */
    @Override
    public boolean onDisplayAlpha() {
        return onVariable(VariableRegistry.variableZ());
    }

    /**
     * ENG.
     */
    @Override
    public boolean onConversionKey() {
        return onEngineering(false);
    }

    /**
     * SHIFT ENG: ∠.
     */
    @Override
    public boolean onConversionShift() {
        return insertAt(-1, app.math.token.TokenFactory.createPolar());
    }

    /**
     * ALPHA ENG: i.
     */
    @Override
    public boolean onConversionAlpha() {
        return insertAt(-1, ConstantFactory.createImaginary());
    }

    // ---- function lists of the panels

    private static final String[] LINEAR_ALGEBRA = {"Det", "Inverse", "Transpose", "Tr", "Dot", "Cross",
            "Norm", "MatrixRank", "RowReduce", "Eigenvalues", "Eigenvectors", "IdentityMatrix"};
    /**
     * The names shown in the function menus; openFuncList joins the four lists in this order.
     */
    private static final String[] NUMBER_THEORY = {"GCD", "LCM", "Mod", "Quotient", "PrimeQ", "Prime",
            "NextPrime", "FactorInteger", "Divisors", "EulerPhi"};
    private static final String[] OTHER_FUNCTIONS = {"Floor", "Ceiling", "Round", "IntegerPart",
            "FractionalPart", "Sign", "Max", "Min"};
    private static final String[] BOOLEAN_FUNCTIONS = {"And", "Or", "Xor", "Not", "Nand", "Nor",
            "Implies", "Equivalent"};

    /**
     * A list of function names at the key; the chosen function is inserted.
     */
    private boolean openFunctions(String[] names, View anchor) {
        // Without a presenter there is no menu.
        if (presenter == null) return false;
        presenter.showMenu(names, new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result result) {
                // The first output token is the chosen item. A function goes in with its bracket;
                // anything else goes through insertToken, so variables and powers are handled.
                MathToken token = result.getOutputTerms().get(0);
                if (token instanceof FunctionToken) {
                    insertFunction((FunctionToken) token);
                } else {
                    insertToken(token);
                }
            }

            @Override
            public void onError(Exception error) {
                getErrorHandler().handleError(error);
            }
        }, anchor);
        return true;
    }

    /**
     * All the functions of the lists.
     */
    @Override
    public boolean openFuncList() {
        ArrayList<String> names = new ArrayList<>();
        Collections.addAll(names, LINEAR_ALGEBRA);
        Collections.addAll(names, NUMBER_THEORY);
        Collections.addAll(names, OTHER_FUNCTIONS);
        Collections.addAll(names, BOOLEAN_FUNCTIONS);
        // The combined list is shown with no anchor.
        return openFunctions(names.toArray(new String[0]), null);
    }

    @Override
    public boolean openLinearAlgebra(View anchor) {
        return openFunctions(LINEAR_ALGEBRA, anchor);
    }

    @Override
    public boolean openNumberTheory(View anchor) {
        return openFunctions(NUMBER_THEORY, anchor);
    }

    @Override
    public boolean openOtherFunctions(View anchor) {
        return openFunctions(OTHER_FUNCTIONS, anchor);
    }

    @Override
    public boolean openBooleanFunctions(View anchor) {
        return openFunctions(BOOLEAN_FUNCTIONS, anchor);
    }

    /**
     * The graph key.
     */
    @Override
    public boolean openGraph() {
        return exportToGraph();
    }

    /**
     * Opens the graph screen with the input as the function y = input (in X).
     */
    public boolean exportToGraph() {
        // With no input or no presenter there is no graph.
        if (expression.isEmpty() || presenter == null) return false;
        try {
            // The input is printed with the current settings and parsed again, and the parsed text
            // becomes the function.
            String function = EvalFactory.getInstance().parse(ExpressionPrinter.print(expression, getEvalOptions())).toString();
            ArrayList<GraphFunction> functions = new ArrayList<>();
            FormatOptions options = presenter.getLifecycle();
            // Settings supply the graph node; any other options fall back to the default node.
            XmlNode node = options instanceof Settings ? ((Settings) options).getXmlNode() : new XmlDefault();
            // buildGraph runs before add, so it sees the list still empty.
            functions.add(new CartesianGraph(function, XmlUtils.buildGraph(node, functions)));
            presenter.exportGraph(functions, "Graph.xml");
        } catch (Exception e) {
            // A failed parse or export goes to the error handler; the key still reports handled.
            getErrorHandler().handleError(e);
        }
        return true;
    }

    // ---- items of the complex menu

    @Override
    public boolean onButtonOne() {
        // Each item of the complex menu inserts its function with an opening bracket.
        return function(FunctionFactory.argument());
    }

    @Override
    public boolean onButtonTwo() {
        return function(FunctionFactory.conjugate());
    }

    @Override
    public boolean onButtonThree() {
        return function(FunctionFactory.realPart());
    }

    @Override
    public boolean onButtonFour() {
        return function(FunctionFactory.imaginaryPart());
    }

    @Override
    public boolean onButtonFive() {
        return function(FunctionFactory.polar());
    }

    @Override
    public boolean onButtonSix() {
        return function(FunctionFactory.rectangular());
    }
}
