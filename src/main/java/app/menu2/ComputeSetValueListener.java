/*
 * Prompts for a value for each variable from an iterator, one at a time, and stores each result
 * into that variable. setPresenter shows the first prompt. Each evaluate either computes the
 * collected input and assigns it or, with empty input, skips the variable. advance then loads the
 * next prompt or, once the iterator is exhausted, runs the display state's evaluate. The
 * needsReset flag set by loadNext makes the first key press after a prompt clear it through
 * applyDefaults.
 */
package app.menu2;

import android.view.View;

import app.calculator.CalculatorContract;
import app.data.ExpressionList;
import calc.async.AbstractTask;
import app.result.Result;
import math.expr.core.TokenType;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import app.history2.HistoryCollection;
import app.history2.HistoryEntry;
import com.soltavik.common.debug.DebugLog;

import java.io.CharConversionException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComputeSetValueListener
        extends BaseSolveFragment<CalculatorContract.Host, CalculatorContract.Presenter> {
    private static final String TAG = "ComputeSetValueListener";
    public CharSequence text;
    public CharConversionException label;
    protected UnsupportedOperationException failure;
    /**
     * Set when a prompt is shown and cleared by the next key press, so applyDefaults runs once per
     * prompt.
     */
    private final AtomicBoolean needsReset = new AtomicBoolean(false);
    private final Iterator<AbstractExpression> queue;
    /**
     * The variable being prompted for, null until setPresenter loads the first one. It receives
     * assignCopy on success.
     */
    private AbstractExpression current = null;

    /**
     * queue must have at least one element when setPresenter runs, since loadNext calls next
     * without checking.
     */
    ComputeSetValueListener(Iterator<AbstractExpression> queue) {
        this.queue = queue;
    }

    public static ArrayList<AbstractExpression>
    collectUniqueOperands(Iterator<ExpressionList> iterator) {
        ArrayList<AbstractExpression> operands = new ArrayList<>();
        while (iterator.hasNext()) {
            ExpressionList next = iterator.next();
            if (next.size() >= 3
                    && next.get(0) instanceof AbstractExpression
                    && VariableRegistry.isKnownVariable((AbstractExpression) next.get(0))
                    && next.get(1).getType() == TokenType.OPERATOR_EQUAL) {
                // Skip a leading "variable =" so only the right-hand side is scanned.
                next = next.slice(2, next.size());
            }
            for (MathToken token : next) {
                if (token instanceof AbstractExpression
                        && VariableRegistry.isKnownVariable((AbstractExpression) token)) {
                    operands.add((AbstractExpression) token);
                }
            }
        }
        // Each later duplicate is removed, and j steps back so the element shifted into its slot
        // is checked too.
        for (int i = 0; i < operands.size(); i++) {
            AbstractExpression lv = operands.get(i);
            for (int j = i + 1; j < operands.size(); j++) {
                if (operands.get(j).getKey().equals(lv.getKey())) {
                    operands.remove(j);
                    j--;
                }
            }
        }
        return operands;
    }

    /**
     * Shows "key=?" as the expression and the variable's current value as entries, then sets
     * needsReset so the next key clears this prompt.
     */
    private void loadNext() {
        current = queue.next();
        getDisplay().hideKeyboard();
        getDisplay().setExpressions(new ExpressionList(new MathToken[]{new QuotedToken(current.getKey() + "=?")}));
        getDisplay().showLegacyEntries(current.evaluate());
        getDisplay().setFullscreen(false);
        needsReset.set(true);
    }

    private void clearCollected() {
        expression.clear();
    }

    private void resetIfPending() {
        if (needsReset.get()) {
            applyDefaults();
            needsReset.set(false);
        }
    }

    /**
     * Clears collected input first so nothing carries over to the next expression. When the queue
     * is empty, the prompts close and the controller below runs "=" with no callbacks.
     */
    private void advance() {
        clearCollected();
        if (!queue.hasNext()) {
            getPresenter().getDisplay().getDisplayState().evaluate(new AbstractTask.Callback[0]);
        } else {
            loadNext();
        }
    }

    @Override
    public boolean onClear() {
        ignoreKey();
        return false;
    }

    @Override
    public boolean onDelete() {
        ignoreKey();
        return false;
    }

    @Override
    public boolean onCalc() {
        ignoreKey();
        return false;
    }

    @Override
    public boolean onSolve() {
        ignoreKey();
        return false;
    }

    @Override
    public boolean onStore() {
        ignoreKey();
        return false;
    }

    public InternalError getInternalError() {
        return null;
    }

    @Override
    public void setPresenter(CalculatorContract.Presenter presenter) {
        super.setPresenter(presenter);

        setExpression(new ExpressionList());
        reset();

        loadNext();
    }

    @Override
    public boolean onKeyClick(View view) {
        resetIfPending();
        return super.onKeyClick(view);
    }

    @Override
    public boolean evaluate(AbstractTask.Callback... callbacks) {
        if (DebugLog.enabled) DebugLog.log(TAG,
                (Object) ("clickEquals() called with: " +
                        "callbacks = [" + Arrays.toString(callbacks) + "]"));

        AbstractTask.Callback callback = new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result result) {
                current.assignCopy(result.getOutputTerms());
                getDisplay().refresh();
                advance();
            }

            @Override
            public void onError(Exception error) {
                // There is no advance here, so the same variable stays prompted and the input can
                // be corrected.
                getPresenter().handleException(error);
                getDisplay().refresh();
            }
        };
        if (!expression.isEmpty()) {
            presenter.evaluateWithMode(expression, callback, getEvalOptions());
        } else {
            advance();
        }
        return true;
    }

    @Override
    public boolean onRedo() {
        getDisplay().onRedo();
        return false;
    }

    @Override
    public boolean onUndo() {
        getDisplay().onUndo();
        return false;
    }

    @Override
    public boolean onZoomIn() {
        getDisplay().onZoomIn();
        return false;
    }

    @Override
    public boolean onZoomOut() {
        getDisplay().onZoomOut();
        return false;
    }

    @Override
    public boolean onUp() {
        getPresenter().getDisplay().getDisplayState();
        return true;
    }

    @Override
    public boolean onDown() {
        getPresenter().getDisplay().getDisplayState();
        return false;
    }

    @Override
    public boolean onFormatToggle() {
        ignoreKey();
        return false;
    }

    @Override
    public HistoryCollection<HistoryEntry> createPresenterHost() {
        return null;
    }

    @Override
    protected void applyDefaults() {
        getDisplay().setExpressions(new ExpressionList());
        getDisplay().showLegacyEntries(new ExpressionList());
        getDisplay().hideKeyboard();
        getDisplay().setFullscreen(true);
    }

    @Override
    public boolean onApproximate() {
        ignoreKey();
        return false;
    }

    @Override
    public boolean onConvert() {
        ignoreKey();
        return false;
    }

}
