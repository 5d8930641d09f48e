package app.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.calculator.CalculatorContract;
import app.display2.MatrixEvent;
import app.data.ExpressionList;
import app.result.Result;
import calc.parse.function.FunctionToken;
import app.math.token.MathToken;
import app.history2.HistoryCollection;
import app.history2.HistoryEntry;
import app.ui.button.ButtonKey;
import calc.async.AbstractTask;

/**
 * Mode-specific keyboard logic behind the fragment. The fragment forwards key clicks, expressions,
 * preference changes and saved state to it. It passes along the presenter through setPresenter
 * once both exist.
 */
public interface KeyboardController extends KeyLabel {
    void setSize(int width, int height);

    void saveSettings(SharedPreferences.Editor editor);

    void loadSettings(SharedPreferences settings);

    void onPreferenceChanged(SharedPreferences settings, String key);

    void saveState(Bundle outState);

    void setPresenter(CalculatorContract.Presenter presenter);

    void handleMatrixEvent(MatrixEvent event);

    void setExpression(ExpressionList expressionList);

    void insertFunction(FunctionToken functionToken);

    void insertToken(MathToken token);

    void insertTokens(MathToken... token);

    void reset();

    boolean handleKey(int buttonId);

    void restoreState(Bundle state);

    CalculatorContract.Presenter getPresenter();

    void onPause();

    void onResume();

    void release();

    ButtonKey getButtonKey();

    ExpressionList getExpression();

    HistoryCollection<HistoryEntry> getHistory();

    Result getResult();

    boolean hasPendingInput();

    /**
     * Shows the edited expression and the cursor again.
     */
    void refreshDisplay();

    /**
     * True while the output shows the result of the input, until the input is edited again.
     */
    boolean isResultShown();

    /**
     * The "=" key: evaluates the input; the callbacks hear the outcome after the controller.
     */
    boolean evaluate(AbstractTask.Callback... callbacks);

    /**
     * Inserts a vector of the given dimension.
     */
    boolean removeAt(int dimension);

    /**
     * Inserts a matrix of the given size.
     */
    boolean replace(int rows, int columns);

    boolean openStatMenu(View anchor);

    boolean openMatrixMenu(View anchor);

    boolean openVectorMenu(View anchor);

    // Keys of the simple keyboard, also usable by any key binding.

    boolean onZero();

    boolean onOne();

    boolean onTwo();

    boolean onThree();

    boolean onFour();

    boolean onFive();

    boolean onSix();

    boolean onSeven();

    boolean onEight();

    boolean onNine();

    boolean onDecimalSeparator();

    boolean onAdd();

    boolean onSubtract();

    boolean onMultiply();

    boolean onDivide();

    boolean onOpenParenthesis();

    boolean onCloseParenthesis();

    boolean onPlusMinus();

    boolean onFraction();

    boolean onSquareRoot();

    boolean onAns();

    // Keys whose function is chosen in the settings.

    boolean primeFactor();

    boolean memoryPlus();

    boolean memoryMinus();

    boolean memoryClear();

    boolean memoryRecall();

    boolean sin();

    boolean arcsin();

    boolean cos();

    boolean arccos();

    boolean tan();

    boolean arctan();

    boolean cot();

    boolean arccot();

    boolean ln();

    boolean log10();

    boolean surd();

    boolean factorial();

    boolean abs();

    boolean logN();

    boolean square();

    boolean percent();

    // Key groups of the scientific keyboard style: NORMAL (Key), SHIFT and ALPHA commands.

    boolean onCoreShift();

    boolean onCoreAlpha();

    boolean onSelectionKey(View view);

    boolean onEditKey();

    boolean onEditShift();

    boolean onFunctionKey();

    boolean onFunctionShift();

    boolean onFunctionAlpha();

    boolean onMemoryKey();

    boolean onMemoryShift();

    boolean onMemoryAlpha();

    boolean onAngleKey();

    boolean onAngleShift();

    boolean onAngleAlpha();

    boolean onTrigKey();

    boolean onTrigShift();

    boolean onTrigAlpha();

    boolean onStatKey();

    boolean onStatShift();

    boolean onStatAlpha();

    boolean onLogKey();

    boolean onLogShift();

    boolean onLogAlpha();

    boolean onDisplayKey();

    boolean onDisplayShift();

    boolean onDisplayAlpha();

    boolean onConversionKey();

    boolean onConversionShift();

    boolean onConversionAlpha();

    // Keys of the function panels.

    boolean openFuncList();

    boolean insertGamma();

    boolean insertGammaShift();

    boolean insertMatrix();

    boolean insertUndefinedIntegral();

    boolean insertSymbolicDerivative();

    boolean insertSymbolicDerivativeShift();

    boolean factorExpression();

    boolean factorExpressionShift();

    boolean expandExpression();

    boolean expandExpressionShift();

    boolean simplifyExpression();

    boolean openGraph();

    boolean openLinearAlgebra(View anchor);

    boolean openNumberTheory(View anchor);

    boolean openOtherFunctions(View anchor);

    boolean openBooleanFunctions(View anchor);

    // Variable keys of the panels.

    boolean handleVarX();

    boolean handleVarY();

    boolean handleVarR();

    boolean handleVarS();

    boolean handleVarT();

    boolean handleVarU();

    boolean handleVarV();

    boolean handleVarZ();

    boolean handleShiftVarV();

    boolean handleShiftVarZ();

    // Popup menus of the modes.

    boolean toggleHyperbolic(View view);

    boolean onButtonOne();

    boolean onButtonTwo();

    boolean onButtonThree();

    boolean onButtonFour();

    boolean onButtonFive();

    boolean onButtonSix();

    ErrorHandler getErrorHandler();

    /**
     * Where the controller's errors go (the presenter shows them).
     */
    interface ErrorHandler {
        void handleError(Exception e);
    }
}
