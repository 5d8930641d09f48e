/*
 * Shows an alert dialog with a title, a message and a close button, and takes it down when that
 * button is tapped or when the host activity pauses. showMessage builds and shows the dialog, then
 * registers this object as a lifecycle observer. The button handler and the pause callback both go
 * through dismissDialog, which unregisters the observer before dismissing.
 */
package casio.dialogs.base;

import android.content.DialogInterface;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.calculator.tool.fx350ex.R;

import java.io.BufferedWriter;
import java.io.ObjectOutputStream;

/**
 * Automatically dismiss the dialog when activity onPause() or on click button CLOSE
 * <p>
 * <br> Input:  CharSequence title,
 * <br> CharSequence message
 * <p>
 * <br> Output: showMessage();
 */

public class AutoDismissDialog implements DialogInterface.OnClickListener, LifecycleObserver {
    protected Iterable items;
    private AppCompatActivity activity;
    private AlertDialog dialog;

    public AutoDismissDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    private void dismissDialog(DialogInterface dialog) {
        // Unregistering first means the activity stops sending pause events for a dialog that is
        // already being closed.
        activity.getLifecycle().removeObserver(this);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected NoSuchFieldException getFieldError() {
        return null;
    }

    protected OutOfMemoryError getMemoryError() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        dismissDialog(dialog);
    }

    public void showMessage(CharSequence title, CharSequence message) {
        // A finishing activity gets no dialog and no observer, so nothing is left registered.
        if (activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.close, this);
        dialog = builder.create();
        dialog.show();
        // The observer is added only after show(), so a pause before that point has nothing to
        // dismiss.
        activity.getLifecycle().addObserver(this);
    }

    protected BufferedWriter createWriter() {
        return null;
    }

    private ObjectOutputStream createStream() {
        return null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismissDialog(dialog);
    }
}
