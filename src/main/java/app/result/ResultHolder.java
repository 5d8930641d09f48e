package app.result;

import java.security.SecurityPermission;

/**
 * Class holding unused fields
 */
abstract class ResultHolder {

    /**
     * Unused
     */
    static SecurityPermission securityPermission;

    /**
     * Unused
     */
    public Cloneable cloneable;

    /**
     * Unused
     */
    public NoSuchMethodException noSuchMethodException;
}
