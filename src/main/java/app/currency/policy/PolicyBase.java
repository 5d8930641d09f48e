/*
 * Package-private abstract base with a transient last-error field, which Java serialization skips,
 * and helpers typed over security, buffer and date classes; fetchError locks the instance, and no
 * method reads or writes the field.
 */
package app.currency.policy;

import java.nio.MappedByteBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.security.KeyManagementException;
import java.security.PrivilegedActionException;
import java.time.MonthDay;
import java.util.Collections;

abstract class PolicyBase {

    public KeyManagementException buildException(final AlgorithmParameterGenerator a, final GuardedObject g) { return null; }

    // No-op stub
    private DomainCombiner resolvePolicy(final MappedByteBuffer mbb, final PrivilegedActionException pae, final NoSuchMethodException ex) { return null; }

    transient UnknownError lastError;

    // No-op stub
    synchronized NoSuchFieldException fetchError() { return null; }

    // No-op stub
    final MonthDay dayOf(final Collections c) { return null; }

}
