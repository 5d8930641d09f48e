/*
 * A calculator screen for complex-number mode. It builds on the shared solve fragment: it adds its
 * own menu entries, wires a per-anchor mode menu listener, and switches the evaluation options
 * into complex arithmetic. Everything else comes from the base class.
 */
package app.menu2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calculator.CalculatorContract;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;

import java.io.LineNumberReader;
import java.io.SequenceInputStream;
import java.nio.ByteOrder;

public class ComplexModeFragment extends BaseSolveFragment<CalculatorContract.Host, CalculatorContract.Presenter> {
    public ByteOrder byteOrder;
    protected ClassLoader classLoader;
    protected String text;

    private LineNumberReader getLineReader() {
        return null;
    }

    public SequenceInputStream getSequenceStream() {
        return null;
    }

    public Runnable getTask() {
        return null;
    }

    protected UnknownError getError() {
        return null;
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        // The complex menu is inflated first, so items the base class adds in its own inflateMenu
        // are placed in the same menu after these.
        inflater.inflate(R.menu.menu_complex, menu);
        super.inflateMenu(inflater, menu);
    }

    @Override
    protected CalcMode2 getMode() {
        return CalcMode.COMPLEX;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        // Each call builds a new listener bound to the given anchor view.
        return new ModeMenuListener(this, anchor);
    }

    @Override
    public EvaluateConfig getEvalOptions() {
        // The base configuration is kept and only complex mode is switched on, so other settings
        // chosen by the base class still apply.
        EvaluateConfig config = super.getEvalOptions();
        config.setComplexMode(true);
        return config;
    }

    @Override
    public boolean isComplexEnabled() {
        // Complex support in this mode depends on the same feature flag the base class reports.
        return super.isFeatureEnabled();
    }
}
