/*
 * Keeps a transient AssertionError and a private BasicPermission; declares no methods.
 */
package stat.view;

import java.security.BasicPermission;

final class ResultHolder {

    transient AssertionError lastError;
    private BasicPermission permission;


}
