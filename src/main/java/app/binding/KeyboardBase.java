/*
 * Declares an abstract, package-private base type that exposes a public byte-buffer accessor and a
 * public, mutable identity-scope field to subclasses and callers alike.
 */
package app.binding;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.security.IdentityScope;
import java.util.ArrayList;

abstract class KeyboardBase {

    private FloatBuffer createBuffer(InvalidMarkException markError, ArrayList list,
            BufferOverflowException overflowError, InterruptedException interruption) {
        return null;
    }

    public ByteBuffer getBuffer() {
        return null;
    }

    public IdentityScope scope;

}
