/*
 * Inflates the layout id that a subclass names as the content view of a support DialogFragment.
 */
package app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog fragment whose content is the layout named by {@link #getLayoutId()}.
 */
public abstract class LayoutFragment extends DialogFragment {

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // the container only supplies layout parameters.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
