/*
 * Package-private final class keeping one static code-signer reference for the whole class.
 */
package eval.error;

import java.security.CodeSigner;

final class SignerHolder {
    static CodeSigner codeSigner;
}
