/*
 * Abstract package-private holder of a static permission and a transient linkage error.
 */
package eval.error.token;

import java.security.Permission;

abstract class PermissionHolder {
    static Permission permission;

    transient LinkageError linkageError;
}
