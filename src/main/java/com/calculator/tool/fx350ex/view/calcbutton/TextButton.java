/*
 * A text view that forwards every MultiButtonView call to a MultiButtonViewImpl bound to it and
 * adds text scaling. It records the text size its style or layout gave it at construction and
 * always scales from that base, so repeated scale calls do not compound.
 */
package com.calculator.tool.fx350ex.view.calcbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.List;

import app.binding.ButtonLabel;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import app.ui.button.MultiButtonViewImpl;

/**
 * A keyboard key that shows its label as text. Its commands (one per ButtonKey) and labels are
 * kept by a MultiButtonViewImpl bound to this view.
 */
public class TextButton extends AppCompatTextView implements MultiButtonView {
    private final MultiButtonViewImpl button = new MultiButtonViewImpl(this);
    /**
     * Base size in pixels, read once after super has applied the XML attributes; setTextSize calls
     * made later do not change it.
     */
    private float textSize;

    public TextButton(Context context) {
        this(context, null);
    }

    public TextButton(Context context, AttributeSet attrs) {
        // Uses the standard TextView style attribute as the default, so the key starts from the
        // same text appearance as a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = getTextSize();
    }

    @Override
    public void addCommands(ButtonDescriptor... commands) {
        button.addCommands(commands);
    }

    @Override
    public void clearCommands() {
        button.clearCommands();
    }

    @Override
    public void setLabel(ButtonLabel buttonLabel) {
        button.setLabel(buttonLabel);
    }

    @Override
    public void setMode(ButtonKey buttonKey) {
        button.setMode(buttonKey);
    }

    @Override
    public void setCommands(List<ButtonDescriptor> listCommand) {
        button.setCommands(listCommand);
    }

    @Override
    public boolean performAction() {
        return button.performAction();
    }

    /**
     * Scales the text size the layout gave the key.
     */
    @Override
    public void setTextSizeScale(float scale) {
        // COMPLEX_UNIT_PX because the base from getTextSize is already in pixels. Example: a base
        // of 40 px and a scale of 1.5 give 60 px; a later scale of 1.0 gives 40 px again, not 60.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
    }
}
