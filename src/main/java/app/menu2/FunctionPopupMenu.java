/*
 * Shows a popup menu listing the prefix function operators by symbol. When one is chosen, that
 * operator is inserted as a token through the keyboard controller. The same object builds the menu
 * in showMenu and handles its clicks. Because items are added by title only, a click is matched
 * back to its operator by comparing symbol text.
 */
package app.menu2;

import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calculator.CalculatorContract;
import app.keyboard.KeyboardController;
import app.calc.operator.NamedOperator;
import app.calc.operator.OperatorFactory2;
import app.math.token.MathToken;

import com.calculator.tool.fx350ex.R;

import java.io.ObjectOutputStream;
import java.nio.BufferUnderflowException;
import java.util.List;

public class FunctionPopupMenu implements android.widget.PopupMenu.OnMenuItemClickListener {

    private List<NamedOperator> functions;
    private CalculatorContract.Presenter calc;
    private KeyboardController callback;

    FunctionPopupMenu(CalculatorContract.Presenter calc, KeyboardController callback) {
        this.calc = calc;
        this.callback = callback;
        // Holds the static prefix list itself rather than a copy, so each showMenu call lists
        // whatever that list holds at that time.
        functions = OperatorFactory2.prefixes;
    }

    public BufferUnderflowException getUnderflowException() {
        return null;
    }

    public void showMenu(View anchor) {
        // Wraps the presenter's activity in the small popup style so the menu is drawn with that
        // theme instead of the activity's default.
        ContextThemeWrapper ctx = new ContextThemeWrapper(calc.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu popup = new PopupMenu(ctx, anchor);
        for (NamedOperator op : functions) {
            // Items get no ids, only the symbol as title, which is why onMenuItemClick has to
            // search by title.
            popup.getMenu().add(op.getSymbol());
        }
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    public ObjectOutputStream getOutputStream() {
        return null;
    }

    public NullPointerException getNullPointerException() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (NamedOperator op : functions) {
            // Linear search by symbol: if two operators share a symbol, the first one in the list
            // is always the one inserted.
            if (op.getSymbol().equals(item.getTitle().toString())) {
                // The operator is passed as a one-element token array, e.g. choosing a function
                // inserts just that single token.
                callback.insertTokens(new MathToken[]{op});
                return true;
            }
        }
        // Returning false reports the click as unhandled when no symbol matches the title.
        return false;
    }
}
