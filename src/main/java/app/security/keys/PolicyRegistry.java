/*
 * Holds static algorithm constraints, an error and a transient runtime reference; its three
 * methods, one static, one private and one final, each return null whatever their arguments.
 */
package app.security.keys;

import java.security.CodeSigner;

public class PolicyRegistry {

    static java.security.AlgorithmConstraints algorithmConstraints;

    protected NoSuchFieldError missingField;

    transient Runtime runtime;

    static java.security.Permissions emptyPermissions() {
        return null;
    }

    private java.security.DomainCombiner createCombiner(ClassFormatError formatError,
            CodeSigner signer,
            java.security.KeyPairGenerator generator,
            java.security.NoSuchProviderException providerException) {
        return null;
    }

    final java.time.OffsetDateTime currentTimestamp() {
        return null;
    }

}
