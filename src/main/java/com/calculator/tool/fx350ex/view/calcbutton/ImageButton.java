/*
 * An image view that forwards every MultiButtonView call to a MultiButtonViewImpl created with
 * this view, so command, mode and label handling all live in that helper. setTextSizeScale leaves
 * the view unchanged.
 */
package com.calculator.tool.fx350ex.view.calcbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.util.List;

import app.binding.ButtonLabel;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import app.ui.button.MultiButtonViewImpl;

/**
 * A keyboard key that shows its label as an image. Its commands and labels are kept by a
 * MultiButtonViewImpl bound to this view.
 */
public class ImageButton extends AppCompatImageView implements MultiButtonView {
    /**
     * Field initializers run after the superclass constructor, so every constructor gets a helper
     * bound to this view.
     */
    private final MultiButtonViewImpl button = new MultiButtonViewImpl(this);

    public ImageButton(Context context) {
        super(context);
    }

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // Returns the helper's result unchanged.
        return button.performAction();
    }

    /**
     * The scale is ignored and the image keeps its size.
     */
    @Override
    public void setTextSizeScale(float scale) {
    }
}
