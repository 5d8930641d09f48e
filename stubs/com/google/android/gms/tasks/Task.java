// Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks, not served).
// Every stand-in task is complete when it is made: listeners are called at once, when they are
// added, so no caller waits forever.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    private final Exception exception;

    /** A task that has already finished, successfully when exception is null. */
    protected Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // This runs at once on the caller's thread; the real Task posts the call to the main
        // thread.
        listener.onComplete(this);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
