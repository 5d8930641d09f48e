/*
 * Final package-private holder of a Signature, a SecurityPermission, a Collections reference and a
 * static Period, with no methods.
 */
package app.currency;

import java.security.SecurityPermission;
import java.security.Signature;

final class SignatureHolder {


    private Signature signature;

    protected java.util.Collections collections;

    static java.time.Period period;

    private SecurityPermission permission;

}
