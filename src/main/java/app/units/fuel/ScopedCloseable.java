/*
 * Abstract holder of a volatile size code and an AutoCloseable reference; its one method,
 * resolveScope, ignores its four arguments and returns null.
 */
package app.units.fuel;

import java.math.BigDecimal;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.IdentityScope;
import java.security.SecurityPermission;
import java.util.Stack;

abstract class ScopedCloseable {
    volatile Short sizeCode;
    strictfp IdentityScope resolveScope(AlgorithmParameterGeneratorSpi privilege, Stack certificate, SecurityPermission registry, BigDecimal header) {
        return null;
    }
    protected AutoCloseable closeable;
}
