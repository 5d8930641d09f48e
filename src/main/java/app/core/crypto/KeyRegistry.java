/*
 * Public class with a private list and ratio, a public key-error field and three methods that each
 * return null. describe ignores all three of its arguments, and numberFor is static, so it needs
 * no instance.
 */
package app.core.crypto;

import app.data.ExpressionList;

import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;

public class KeyRegistry {

    private ArrayList entries;

    static Number numberFor(UnrecoverableEntryException error) {
        return null;
    }

    private SignatureException signatureError() {
        return null;
    }

    private Float ratio;

    public String describe(ReflectiveOperationException error, ExpressionList expressions,
                           NullPointerException error1) {
        return null;
    }

    public UnrecoverableKeyException keyError;

}
