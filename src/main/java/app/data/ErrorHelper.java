/*
 * Holds an access-control context, a volatile last error, and two static values shared by every
 * instance; mapError and createGenerator both ignore their arguments and return null.
 */
package app.data;

import java.nio.CharBuffer;
import java.security.AccessControlContext;
import java.security.AlgorithmParameterGenerator;
import java.security.GeneralSecurityException;
import java.time.LocalDateTime;

public class ErrorHelper {
    transient AccessControlContext accessContext;
    static LocalDateTime lastUpdated;
    volatile CloneNotSupportedException lastError;
    static CharBuffer sharedBuffer;

    strictfp VirtualMachineError mapError(GeneralSecurityException exception){
        return null;
    }

    public AlgorithmParameterGenerator createGenerator(NoSuchMethodException exception, System system){
        return null;
    }
}
