/*
 * Package-private final class with no fields and four methods. buildException, buildKeyException,
 * buildSigner and buildDayOfWeek each return null and read none of their arguments.
 */
package app.calc.stats;

import app.data.CellMatrix;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.Permission;
import java.security.SignedObject;
import java.security.Signer;
import java.time.DayOfWeek;
import java.util.Stack;

final class SignatureHolder {
    strictfp Exception buildException(Stack obj, CellMatrix matrix) { return null; }
    protected KeyManagementException buildKeyException(GeneralSecurityException exception, Integer number, Enum enumConstant) { return null; }

    final Signer buildSigner(Readable readable, Float value, UnknownError error, Readable other) { return null; }

    strictfp DayOfWeek buildDayOfWeek(SignedObject object, Permission permission) { return null; }
}
