/*
 * Shows a one-line hint for the base-N calculator screen. When the view is created, the hint text
 * is restored from the saved "base_info" entry, or built from the decimal base name and the bit
 * width from the inherited settings. setTitle replaces the text once the view exists.
 * onSaveInstanceState writes the current text back under the same key, so a recreated fragment
 * shows the same hint. isReady always returns false, and getUpdater and pendingValue always return
 * null.
 */
package app.display;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calc.fragment.ComputeDisplayFragment;
import app.math.rules.number.NumberBase;

import com.calculator.tool.fx350ex.R;

public class BaseNDisplayFragment extends ComputeDisplayFragment {

    private TextView display;
    public static final String TAG3 = "BaseNDisplayFragment";

    /**
     * The argument bundle is empty; it is attached only so that a fragment recreated by the
     * framework has arguments set.
     */
    public static BaseNDisplayFragment newInstance() {
        Bundle args = new Bundle();
        BaseNDisplayFragment fragment = new BaseNDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Short pendingValue() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout._ngmsclzwmsfuemgxbyblznjydfwpndjixjklpcakdkmarutfhcvl, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init hint and mode display
        display = view.findViewById(R.id.display_hint);
        // A saved "base_info" entry takes priority over settings, so a title set through setTitle
        // survives recreation.
        if(savedInstanceState != null && savedInstanceState.containsKey("base_info")) {
            // restore info
            display.setText(savedInstanceState.getString("base_info"));
        } else {
            // fill with default info
            NumberBase.BitWidth bitWidth = settings.getBitWidth();
            // Builds the enum constant name plus the width: if getBits() returns 16, the hint
            // reads "DECIMAL(16 bits)".
            display.setText(NumberBase.DECIMAL.name() + "(" + bitWidth.getBits() + " bits)");
        }
    }

    @Override
    protected String updateSymbolicMode() {
        return "base_display_expression.class";
    }

    @Override
    protected String updateAngleMode() {
        return "base_display_result.class";
    }

    public Runnable getUpdater() {
        return null;
    }

    @Override
    public void setTitle(String title) {
        // display is null until onViewCreated runs, so titles set before then are dropped and not
        // stored.
        if(display != null) {
            display.setText(title);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before the view exists there is no text to save, and nothing is written under
        // "base_info".
        if(display != null) {
            outState.putString("base_info", display.getText().toString());
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
