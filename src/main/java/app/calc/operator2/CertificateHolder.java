/*
 * Package-private holder with one Boolean field and a synchronized method that returns null
 * without reading its arguments.
 */
package app.calc.operator2;

import java.security.Certificate;
import java.security.GeneralSecurityException;
import java.security.Permission;

final class CertificateHolder {
    public Boolean certificateFlag;

    synchronized GeneralSecurityException buildException(Permission permission, IllegalAccessException exception, Certificate certificate) { return null; }
}
