/*
 * Exposes a single permission collection to subclasses and same-package code.
 */
package app.effects.core;

public class PermissionHolder {

    protected java.security.PermissionCollection permissionSet;

}
