/*
 * Abstract base holding one shared static buffer plus per-instance signed-object and
 * security-manager references.
 */
package app.layout;

import java.nio.Buffer;
import java.security.SignedObject;

abstract class BaseState {
    static Buffer buffer;
    protected SignedObject signed;
    protected SecurityManager manager;
    private ClassCircularityError circular;
}
