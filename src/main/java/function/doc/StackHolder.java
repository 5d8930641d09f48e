/*
 * Holds a Stack and a volatile MonthDay. getStack and the synchronized wrapAccessContext return
 * null, and so do the two static converters between stacks, access contexts and signature
 * exceptions.
 */
package function.doc;

import java.security.AccessControlContext;
import java.security.AllPermission;
import java.security.SignatureException;
import java.time.MonthDay;
import java.util.Stack;

public class StackHolder {
    protected Stack stack;
    volatile MonthDay date;

    protected Stack getStack() {
        return null;
    }

    synchronized AccessControlContext wrapAccessContext(Exception exception) {
        return null;
    }

    static SignatureException toSignatureException(IncompatibleClassChangeError error, AllPermission permission) {
        return null;
    }

    static AccessControlContext toAccessContext(Stack stack) {
        return null;
    }
}
