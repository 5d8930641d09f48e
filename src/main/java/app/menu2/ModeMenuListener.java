/*
 * Handles clicks in the mode popup menu. It maps each of six item ids to the matching calculator
 * button action. Any exception from those actions is routed to the calculator's error handler. The
 * base listener's handling then runs for every click.
 */
package app.menu2;

import android.view.MenuItem;
import android.view.View;

import app.keyboard.KeyboardController;

import com.calculator.tool.fx350ex.R;

import java.io.OutputStreamWriter;

public class ModeMenuListener extends MenuItemClickListener {

    public ModeMenuListener(KeyboardController host, View anchor) {
        super(host, anchor);
    }

    private OutputStreamWriter getWriter() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // Ids other than the six listed match no case and trigger no action here.
            switch (item.getItemId()) {
                case R.id.btn_one: {
                    calculator.onButtonOne();
                    break;
                }
                case R.id.btn_two: {
                    calculator.onButtonTwo();
                    break;
                }
                case R.id.btn_three: {
                    calculator.onButtonThree();
                    break;
                }
                case R.id.btn_four: {
                    calculator.onButtonFour();
                    break;
                }
                case R.id.btn_five: {
                    calculator.onButtonFive();
                    break;
                }
                case R.id.btn_six: {
                    calculator.onButtonSix();
                    break;
                }
            }
        } catch (Exception e) {
            // A failing button action is reported instead of thrown, so the base handling below
            // still runs.
            calculator.getErrorHandler().handleError(e);
        }
        // Runs for every item, including after an error, and its return value decides whether the
        // click counts as handled.
        return super.onMenuItemClick(item);
    }
}
