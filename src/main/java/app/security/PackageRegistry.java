/*
 * Holds a volatile class reference, a transient raw list, a package and a static signature
 * exception shared by all instances.
 */
package app.security;

import java.security.SignatureException;
import java.util.ArrayList;

public class PackageRegistry {
    volatile Class type;
    transient ArrayList entries;
    public Package pkg;
    static SignatureException signatureError;
}
