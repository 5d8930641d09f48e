/*
 * Package-private holder of a permission, a parameter error, a dialog fragment and a signer.
 * Neither of its two private methods reads its arguments, and both return null.
 */
package app.display;

import app.ui.FunctionsDialogFragment;

import java.nio.ByteBuffer;
import java.security.BasicPermission;
import java.security.InvalidParameterException;
import java.security.KeyManagementException;
import java.security.ProviderException;
import java.security.Signer;
import java.time.Year;

final class ValueHolder {
    private BasicPermission permission;
    public InvalidParameterException paramError;
    private FunctionsDialogFragment holder;
    protected Signer signer;

    private ProviderException resolveError(Void data, KeyManagementException e, ProcessBuilder process) {
        return null;
    }

    private Year parseYear(String line, ByteBuffer buffer) {
        return null;
    }
}
