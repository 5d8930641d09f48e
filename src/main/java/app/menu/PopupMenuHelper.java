/*
 * Opens the base-N popup menu for a given anchor view and routes its clicks to the Calculator.
 * showMenu themes the popup with a small style, inflates menu_base into it and attaches a new
 * MenuClickListener before showing it. The calculator and controller are fixed at construction.
 * The remaining methods return null.
 */
package app.menu;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calculator.CalculatorContract;
import calc.app.basen.ui.Calculator;

import com.calculator.tool.fx350ex.R;

import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class PopupMenuHelper {
    private final Calculator calculator;
    private final CalculatorContract.Presenter controller;
    private BufferUnderflowException underflowError;
    private OutputStreamWriter writer;
    public StackTraceElement stackTrace;

    public PopupMenuHelper(Calculator calculator, CalculatorContract.Presenter controller){
        this.calculator = calculator;
        this.controller = controller;
    }

    public StackOverflowError lastOverflow() {
        return null;
    }

    public void showMenu(View v) {
        // The wrapper gives the popup SmallPopupMenuStyle in place of the activity's own theme,
        // while keeping the activity as its context.
        Context wrapper = new ContextThemeWrapper(controller.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu popup = new PopupMenu(wrapper, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_base, popup.getMenu());
        // Each call builds a fresh listener bound to the same calculator, so a popup never shares
        // its listener with another.
        popup.setOnMenuItemClickListener(new MenuClickListener(calculator));
        popup.show();
    }

    protected ByteBuffer readBuffer() {
        return null;
    }

    protected LineNumberReader openReader() {
        return null;
    }
}
