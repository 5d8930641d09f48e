/*
 * Abstract package-private helper with a static createKey and two instance methods, all returning
 * null whatever they are given; checkHandle is synchronized on the instance.
 */
package app.database;

import app.matrix.DimensionPickerDialog;

import java.nio.ByteOrder;
import java.security.AccessController;
import java.security.CodeSigner;
import java.security.DigestException;

abstract class AbstractHelper {
    static Cloneable createKey(CodeSigner signer, AccessController controller, ByteOrder byteOrder) {
        return null;
    }

    synchronized DigestException checkHandle(DimensionPickerDialog matrixDialog) {
        return null;
    }

    public String formatError(ArrayStoreException e) {
        return null;
    }
}
