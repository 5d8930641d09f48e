/*
 * Abstract, package-private holder of static AlgorithmParameters and three methods, each of which
 * returns null whatever its arguments.
 */
package units.ratio;

import app.ui.edit.DimensionFragment;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureSpi;
import java.security.UnrecoverableEntryException;
import java.time.DayOfWeek;
import java.time.LocalDateTime;

abstract class SignatureHolder {
    /**
     * Synchronized on the instance, so concurrent calls on one holder run one at a time, yet it
     * returns null for any key size and SPI.
     */
    synchronized AbstractMethodError abstractError(
            BigInteger maxKeySize,
            SignatureSpi parentSPI
    ) {
        return null;
    }
    /**
     * Static, so one value is shared by every instance of every subclass.
     */
    static AlgorithmParameters parameters;

    final Principal principalFor(
            DimensionFragment fromDimen,
            GeneralSecurityException varToName,
            LocalDateTime name
    ) {
        return null;
    }
    public PublicKey publicKeyFor(
            Number number,
            UnrecoverableEntryException entry,
            Short name,
            DayOfWeek match
    ) {
        return null;
    }
}
