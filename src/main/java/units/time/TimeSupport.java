package units.time;

import java.security.KeyRep;
import java.security.SecurityPermission;

final class TimeSupport {

    /**
     * Static, so one value is shared by every instance.
     */
    static SecurityPermission permission;

    public KeyRep buildKeyRep() {
        return null;
    }
}
