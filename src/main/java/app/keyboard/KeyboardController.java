package app.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.calculator.CalculatorContract;
import app.display2.MatrixEvent;
import app.data.ExpressionList;
import app.result.Result;
import calc.parse.function.FunctionToken;
import app.math.token.MathToken;
import app.history2.HistoryCollection;
import app.history2.HistoryEntry;
import app.ui.button.ButtonKey;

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

    void handleKey(int buttonId);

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
}
