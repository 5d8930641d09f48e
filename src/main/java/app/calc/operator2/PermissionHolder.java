/*
 * Package-private final holder with a static error field, three instance fields and four methods.
 * resolveCharacter, checkBoolean, getPermissions and computeInteger each return null without
 * reading any argument or field.
 */
package app.calc.operator2;

import java.security.IdentityScope;
import java.security.KeyPairGeneratorSpi;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.ProviderException;

final class PermissionHolder {
    /**
     * Static, so one value is shared across all instances.
     */
    static UnsupportedClassVersionError sharedState;
    protected IdentityScope scope;
    public KeyPairGeneratorSpi generatorSpi;
    public Exception failure;

    static Character resolveCharacter(ProviderException exception, InterruptedException interruptedException, LinkageError linkageError, PermissionCollection permissionCollection) { return null; }

    final Boolean checkBoolean(NoSuchMethodError methodError) { return null; }

    public Permissions getPermissions() { return null; }

    strictfp Integer computeInteger() { return null; }
}
