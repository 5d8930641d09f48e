/*
 * Holds a runtime permission and a static Permissions set; its one synchronized method,
 * createLocal, returns null.
 */
package units.angle;

import java.security.KeyException;
import java.security.Permissions;

public class AngleHolder {
    protected RuntimePermission runtimePermission;
    static Permissions permissions;

    synchronized ThreadLocal createLocal(KeyException keyError, SecurityManager manager) {
        return null;
    }
}
