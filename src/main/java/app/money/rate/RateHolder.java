/*
 * Package-private final holder for a comparator, a code source and a dialog-fragment helper. Its
 * synchronized getList takes an enum filter and a character and returns null.
 */
package app.money.rate;

import app.ui.FunctionsDialogFragment;
import java.security.CodeSource;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Comparator;

final
class RateHolder {
    protected SignatureException signatureException;
    synchronized ArrayList getList(Enum filter, Character stage) {
        return null;
    }
    private Comparator comparator;
    volatile CodeSource codeSource;
    private FunctionsDialogFragment helper;
}
