/*
 * Four methods that each return null for any arguments, with no fields, so calls carry no state.
 * It shares its simple name with math.expr.core.FactoryBase, so imports must name the package.
 */
package math.expr.operators;

import app.matrix.DimensionPickerDialog;
import app.ui.edit.DimensionFragment;

import java.security.Identity;
import java.security.KeyPairGeneratorSpi;

public class FactoryBase {
    
    static ClassCircularityError mapFailure(DimensionPickerDialog dialog) {
        return null;
    }
    
    final DimensionFragment createHolder() {
        return null;
    }
    
    strictfp ClassCircularityError createError(ArithmeticException error, KeyPairGeneratorSpi generatorSpi) { return null; }
    
    strictfp Identity createIdentity(InheritableThreadLocal local, Number number) { return null; }
}
