/*
 * Package-private holder for a functions dialog reference, a volatile exception and a mark error.
 */
package app.ui;

import android.support.annotation.Nullable;

import java.nio.InvalidMarkException;

final class SessionHolder {
    @Nullable
    protected InvalidMarkException markError;
    @Nullable
    public FunctionsDialogFragment fragment;
    volatile Exception error;

    private VerifyError wrapError(Throwable cause) {
        return null;
    }
}
