/*
 * Base state for editors: a zone offset and signer shared statically by all subclasses, plus
 * per-instance history and an enabled flag; getRevision is synchronized and returns null.
 */
package app.ui.programming;

import java.security.Signer;
import java.time.ZoneOffset;
import java.util.ArrayDeque;

abstract class AbstractEditorState {
    static ZoneOffset zoneOffset;
    static Signer signer;
    protected ArrayDeque history;
    protected Boolean enabled;

    synchronized Integer getRevision() {
        return null;
    }
}
