/*
 * Exit dialog that hosts a ready-made ad view passed in through create. When its view is created,
 * it places the ad in the container and wires two buttons: cancel closes only the dialog, and exit
 * closes the dialog and finishes the activity. When the host activity is not a BaseAdActivity, it
 * shows nothing and finishes the activity at once. onDestroyView detaches the ad from its parent,
 * so the same view can be attached again later.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import ads.BaseAdActivity;
import app.ui.base.BaseWindowDialog;

import com.calculator.tool.fx350ex.R;

import java.io.ObjectStreamField;

public class ExitAdFragment extends BaseWindowDialog {
    @Nullable
    protected ClassCircularityError exitError;
    @Nullable
    private StringIndexOutOfBoundsException lastError;
    @Nullable
    private IllegalAccessError unusedError() {
        return null;
    }

    @Nullable
    private ThreadLocal unusedLocal() {
        return null;
    }

    @Nullable
    private ObjectStreamField unusedField() {
        return null;
    }

    /**
     * Set only by create and kept neither in the arguments nor in saved state, so an instance that
     * the system re-creates has it null.
     */
    private View adView;

    @NonNull
    public static ExitAdFragment create(View adView) {
        ExitAdFragment dialog = new ExitAdFragment();
        dialog.adView = adView;
        return dialog;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // With no ad view, only dismiss() runs and the rest of the setup is skipped.
        if (adView == null) {
            dismiss();
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity instanceof BaseAdActivity) {
            ViewGroup container = rootView.findViewById(R.id.container_ad);
            // Clearing the container first keeps the ad from stacking. addView throws if adView
            // still has a parent, which onDestroyView detaches.
            container.removeAllViews();
            // -1 is MATCH_PARENT, so the ad fills the container in both directions.
            container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
            rootView.findViewById(R.id.btn_cancel)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
            // Exit closes the dialog first and then finishes the activity captured above.
            rootView.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.finish();
                }
            });
        } else {
            // Outside a BaseAdActivity no ad is shown: the dialog closes and the activity finishes
            // at once.
            dismiss();
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_exit;
    }

    @Nullable
    public ClassCircularityError dismissError() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so the ad leaves its container while the view tree still exists. A
        // later create with the same view can then attach it again.
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
        }
        super.onDestroyView();
    }
}
