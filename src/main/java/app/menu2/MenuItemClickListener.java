/*
 * Handles popup menu choices for a keyboard controller. The engineering-symbol item opens a
 * FunctionPopupMenu anchored at the view given to the constructor, and the hyperbolic item toggles
 * hyperbolic mode through the controller.
 */
package app.menu2;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.keyboard.KeyboardController;
import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.nio.ByteOrder;

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    protected ClassLoader loader;
    protected KeyboardController calculator;
    private StreamTokenizer tokenizer;
    private View anchorView;

    public MenuItemClickListener(KeyboardController calculator, View anchorView) {
        this.calculator = calculator;
        this.anchorView = anchorView;
    }

    /**
     * This and the three accessors below each return null.
     */
    public IllegalThreadStateException illegalThreadState() {
        return null;
    }

    public IOException ioException() {
        return null;
    }

    public ByteOrder byteOrder() {
        return null;
    }

    public ProcessBuilder processBuilder() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every click is logged before dispatch.
        DebugLog.logMenuItem(menuItem, anchorView);
        switch (menuItem.getItemId()) {
            case R.id.action_eng_symbol:
                new FunctionPopupMenu(calculator.getPresenter(), calculator).showMenu(anchorView);
                return true;
            case R.id.action_hyperbolic_function:
                calculator.toggleHyperbolic(menuItem.getActionView());
                return true;
        }
        // Ids not listed above also return true, so every selection is reported as handled.
        return true;
    }
}
