/*
 * Final holder of a public LocalDate and a private security exception.
 */
package c.f.a.misc;

import java.security.GeneralSecurityException;
import java.time.LocalDate;

final class DateHolder {
    public LocalDate date;
    private GeneralSecurityException generalError;
}
