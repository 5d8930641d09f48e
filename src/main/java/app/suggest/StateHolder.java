/*
 * Holds a static shared error field and a deque that nothing here assigns, plus one private method
 * that returns null for any arguments.
 */
package app.suggest;

import java.security.PKCS12Attribute;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.HashMap;

public class StateHolder {

    static IncompatibleClassChangeError sharedError;
    private ArrayDeque stack;
    private Security createSecurity(StrictMath math, HashMap map, PKCS12Attribute attribute) {
        return null;
    }
}
