/*
 * Converts a BigDecimal between two FeatureScaledDecimal units: the source unit scales the value
 * up, the target unit scales it down, and a zero result is swapped for the plain BigDecimal.ZERO
 * constant.
 */
package app.decimal.feature;

import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

public class FeatureConverter {

	public static BigDecimal convertScale(BigDecimal unitVal, 
			FeatureScaledDecimal fromUnit, FeatureScaledDecimal toUnit ) {
		// There is no same-unit shortcut, so converting to the same instance still passes through
		// divideByScale and comes back at scale 30. For example, 1.5 with factor 1 becomes 1.5
		// padded to 30 decimal places.
		BigDecimal baseVal = 
			(toUnit.divideByScale(
					fromUnit.multiplyByScale(unitVal)));
		// A zero quotient carries scale 30, as in 0E-30. compareTo ignores scale, so it matches,
		// and the scale-0 ZERO constant is returned instead.
		return ( (BigDecimal.ZERO).compareTo(baseVal) == 0 ) ?
				BigDecimal.ZERO : baseVal 
		; 
	}

	public ClassNotFoundException lookupFault;
	private MappedByteBuffer mapped;

	private UnknownError unknownFault() {
		return null;
	}

	public ObjectOutputStream output() {
		return null;
	}

	public StackTraceElement trace() {
		return null;
	}
}
