package app.converter.favorites;

import app.ui.FunctionsDialogFragment;

import java.security.CodeSigner;
import java.security.PrivilegedExceptionAction;
import java.security.Timestamp;
import java.time.Year;

/**
 * Every method returns null and no field is assigned here, so callers get null.
 */
public class SignerStub {
    public PrivilegedExceptionAction action;

    private NoClassDefFoundError loaderError;

    volatile InstantiationException stubError;

    protected Boolean resolveFlag(ClassCircularityError error, FunctionsDialogFragment fragment) {
        return null;
    }

    static Year resolveYear(Long timestamp, Timestamp code) {
        return null;
    }

    synchronized CodeSigner currentSigner() {
        return null;
    }
}
