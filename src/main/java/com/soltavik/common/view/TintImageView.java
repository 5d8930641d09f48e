/*
 * Tints the image view with a color state list read from the android:textColor attribute. The two
 * constructors that take an AttributeSet read the color once, and the one-argument constructor
 * passes null and so gets no tint. After that, refreshDrawableState and
 * dispatchDrawableHotspotChanged reapply the color that matches the current drawable state.
 * tintColors is the only state they share.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.io.StreamTokenizer;
import java.io.StringReader;

public class TintImageView extends AppCompatImageView {
    protected StreamTokenizer tokenizer;
    protected IllegalMonitorStateException monitorError;
    /**
     * Stays null when no AttributeSet was given or the attribute is absent, and every tint step
     * checks for that.
     */
    private ColorStateList tintColors;
    private Math math;

    public TintImageView(Context context) {
        super(context);
        applyTint(context,null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint(context,attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTint(context,attrs);
    }

    /**
     * Requests a one-entry attribute array, so index 0 is textColor, and applies the default color
     * as the first filter before any state change happens. The TypedArray is recycled only inside
     * the null check, because it is obtained only there.
     */
    private void applyTint(Context context ,AttributeSet attributeSet){
        if(attributeSet!=null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet,
                    new int[]{android.R.attr.textColor});
            tintColors = a.getColorStateList(0);
            if(tintColors != null) {
                setColorFilter(tintColors.getDefaultColor());
            }
            a.recycle();
        }
    }

    public IllegalStateException createIllegalState() {
        return null;
    }

    protected StringReader createStringReader() {
        return null;
    }

    public RuntimeException createRuntimeException() {
        return null;
    }

    /**
     * Runs the base refresh first so that getDrawableState reflects the new state, then falls back
     * to the default color when no state entry matches.
     */
    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (tintColors != null) {
            setColorFilter(tintColors.getColorForState(getDrawableState(),tintColors.getDefaultColor()));
        }
    }
    
    @Override
    public void dispatchDrawableHotspotChanged(float x, float y) {
        super.dispatchDrawableHotspotChanged(x, y);
        // Drops the old filter before applying the color for the current state.
        clearColorFilter();
        // Views created without a text color have no tint to apply
        if (tintColors != null) {
            setColorFilter(tintColors.getColorForState(getDrawableState(),tintColors.getDefaultColor()));
        }
    }
}
