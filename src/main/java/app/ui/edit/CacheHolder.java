/*
 * Adds one row for each DisplayFormat constant. Each row previews the argument number in that
 * format under the current settings, and the saved format is checked. A tap on either the row or
 * its radio button stores that format's enum name under the decimal-format preference key and
 * dismisses the dialog. onStart then widens the window through setupWindow.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import app.calc.token.NumberToken;
import app.config2.AppSettings;
import app.ui.base.BaseWindowDialog;
import app.util2.FeedbackUtils;
import c.f.a.format.DisplayFormat;
import c.f.a.format.NumberFormatter;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.ExpressionDisplay;

/**
 * Decimal-format dialog: shows one number in each display format (normal, fixed, scientific,
 * engineering, SI prefix), checked at the chosen one. Tapping a row saves that format and closes.
 */
public class CacheHolder extends BaseWindowDialog {
    private static final String ARG_NUMBER = "number";

    /**
     * Create the dialog through this method: onViewCreated reads the number back from the
     * arguments, which a fragment keeps when it is recreated.
     */
    public static CacheHolder newInstance(NumberToken number) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_NUMBER, number);
        CacheHolder dialog = new CacheHolder();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_decimal_format;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NumberToken number = (NumberToken) getArguments().getSerializable(ARG_NUMBER);
        // Declared final because the click listener below captures it.
        final AppSettings settings = AppSettings.getInstance(getContext());
        DisplayFormat selected = settings.getDisplayFormat();
        ViewGroup container = (ViewGroup) view.findViewById(R.id.container);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final DisplayFormat format : DisplayFormat.values()) {
            View row = inflater.inflate(R.layout.list_item_decimal_format, container, false);
            RadioButton radioButton = (RadioButton) row.findViewById(R.id.radio_button);
            // NORMAL takes its label from a string resource; the other formats take theirs from
            // FeedbackUtils.
            radioButton.setText(format == DisplayFormat.NORMAL
                    ? getString(R.string.decimal_format_normal)
                    : FeedbackUtils.getModeLabel(getContext(), format));
            radioButton.setChecked(format == selected);
            ExpressionDisplay preview = (ExpressionDisplay) row.findViewById(R.id.display_output);
            // Each preview uses the format its row offers, not the saved one, so the user sees how
            // the number would look in each format.
            preview.setExpression(NumberFormatter.formatWithOptions(number, format, settings));
            // One listener serves both views because a clickable RadioButton takes its own taps,
            // so the row's listener would not see them.
            View.OnClickListener select = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settings.getEditor().putString(getString(R.string.pref_key_select_decimal_format_mode),
                            format.name()).apply();
                    dismiss();
                }
            };
            row.setOnClickListener(select);
            radioButton.setOnClickListener(select);
            container.addView(row);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the widening happens here and not in onCreate.
        setupWindow();
    }
}
