/*
 * Abstract package-private holder of two volatile error fields and a transient AllPermission
 * field. lookupYear, findCompiler and findScope each return null and read none of their arguments.
 */
package app.calc.operator2;

import java.nio.MappedByteBuffer;
import java.security.AllPermission;
import java.security.IdentityScope;
import java.security.KeyPairGenerator;
import java.time.Month;
import java.time.Year;
import java.util.Locale;

abstract class ConstantHolder {
    volatile BootstrapMethodError first;
    volatile AbstractMethodError second;
    transient AllPermission third;

    static Year lookupYear(Locale locale, Cloneable cloneable, Appendable appendable) { return null; }

    public Compiler findCompiler(KeyPairGenerator generator, MappedByteBuffer buffer) { return null; }

    public IdentityScope findScope(Month month) { return null; }
}
