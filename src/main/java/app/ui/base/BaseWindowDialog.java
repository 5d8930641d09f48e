/*
 * Builds on LayoutFragment to show the inflated layout in an untitled dialog, shown through
 * DialogUtils and optionally widened to the full screen width.
 */
package app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.soltavik.common.utils.DialogUtils;

/**
 * A dialog without a title bar whose content is the layout named by {@link #getLayoutId()}.
 */
public abstract class BaseWindowDialog extends LayoutFragment {

    @Override
    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, hence onCreate; getTheme() keeps
        // whatever theme is already set.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    /**
     * Shows the dialog over the activity; the anchor is the view that opened it.
     */
    public void show(FragmentActivity activity, View anchor) {
        DialogUtils.show(activity, this, anchor);
    }

    /**
     * Makes the dialog window as wide as the screen.
     */
    protected void setupWindow() {
        // When the dialog or its window is absent, this does nothing.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
