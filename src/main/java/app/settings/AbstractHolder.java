/*
 * Declares an abstract base with two public instance fields, one static raw list and four methods
 * that each return null without reading their arguments. No member calls or reads another, so no
 * call order or shared state matters here beyond the static list.
 */
package app.settings;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Principal;
import java.security.Signer;
import java.security.UnrecoverableEntryException;
import java.util.ArrayList;
import java.util.Locale;

abstract class AbstractHolder {
    public StrictMath mathHelper;
    /**
     * Static, so all instances and subclasses share one list; nothing here assigns it, so it stays
     * null unless set.
     */
    static ArrayList sharedList;
    public Principal principal;

    private Byte getByteValue(FloatBuffer doubleBuffer, InvalidParameterException dataFormatException,
            Signer invalidParameterException) {
        return null;
    }

    strictfp UnrecoverableEntryException getUnrecoverableEntry(
            ByteBuffer floatBuffer) {
        return null;
    }

    protected Locale getLocale(
            InvalidAlgorithmParameterException invalidAlgorithmParameterException) {
        return null;
    }

    /**
     * The method locks on the instance even though its body only returns null.
     */
    synchronized NoSuchMethodError getBuilderResult(
            VerifyError unrecoverableEntryException,
            BufferUnderflowException unrecoverableEntryException1,
            ProcessBuilder invalidAlgorithmParameterException) {
        return null;
    }
}
