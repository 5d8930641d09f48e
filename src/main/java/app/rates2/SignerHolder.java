/*
 * Package-private holder of a static dialog-fragment reference, a timestamp field and a
 * provider-exception field. Its two methods return null whatever arguments they receive.
 */
package app.rates2;

import java.security.CodeSigner;
import java.security.KeyFactory;
import java.security.ProviderException;
import java.security.Signer;
import java.time.ZonedDateTime;
import app.ui.FunctionsDialogFragment;

final class SignerHolder {

    static FunctionsDialogFragment holderRef;

    public KeyFactory keyFactoryFor(ProcessBuilder builder) {
        return null;
    }

    protected ZonedDateTime timestamp;

    public ProviderException providerError;

    private IllegalAccessException signingFault(CodeSigner codeSigner, Signer signer) {
        return null;
    }
}
