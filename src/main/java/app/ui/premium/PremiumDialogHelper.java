/*
 * Builds and shows a dialog telling the user that a feature needs the premium version, with an
 * upgrade button and a cancel button. The single static method takes a keyboard fragment and uses
 * it three ways: its context builds the dialog, its activity hosts the dialog and starts the
 * upgrade, and its onResume runs on cancel. The other methods return null.
 */
package app.ui.premium;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import app.keyboard.BaseKeyboardFragment;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.purchase.BasePremiumActivity;
import com.soltavik.common.utils.DialogUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FilterReader;
import java.io.ObjectInputStream;
import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;

public class PremiumDialogHelper {
    protected ReadOnlyBufferException readOnlyError;
    public FloatBuffer floatBuffer;
    private DataOutputStream output;

    /**
     * The upgrade action only does something when fragment.getActivity() is a BasePremiumActivity; for any
     * other host it does nothing.
     */
    public static void showPremiumDialog(final BaseKeyboardFragment fragment) {
        // Takes its theme and resources from fragment.getContext(), read at the moment this method
        // runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle(R.string.premium_version)
                .setMessage(R.string.feature_only_available_in_premium_version)
                .setPositiveButton(R.string.upgrade_now,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The activity is fetched when the button is pressed, not when the
                                // dialog is built, so it reflects the fragment's host at that
                                // moment.
                                if (fragment.getActivity() instanceof BasePremiumActivity) {
                                    BasePremiumActivity basePremiumActivity = (BasePremiumActivity) fragment.getActivity();
                                    basePremiumActivity.upgradeToPremium();
                                }
                            }
                        })
                .setNegativeButton(R.string.button_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The dialog is cancelled before fragment.onResume() runs.
                                dialog.cancel();
                                fragment.onResume();
                            }
                        });
        AlertDialog dialog = builder.create();
        // Shown through DialogUtils with fragment.getActivity() rather than by calling dialog.show()
        // directly.
        DialogUtils.show(fragment.getActivity(), dialog);
    }

    /**
     * Returns null, like openData, openReader and getFormatError.
     */
    protected ObjectInputStream openInput()
     { return null; }
    protected DataInputStream openData()
     { return null; }
    public FilterReader openReader()
     { return null; }
    public NumberFormatException getFormatError()
     { return null; }
}
