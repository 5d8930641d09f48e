/*
 * Converts a BigDecimal between two ScaledDecimal units. It returns the value unchanged when both
 * are the same object; otherwise it scales up by the source factor and down by the target factor.
 */
package app.decimal.ratio;

import java.math.BigDecimal;

public class ScaleConverter {

	public static BigDecimal convertScale(BigDecimal unitVal, ScaledDecimal fromUnit, ScaledDecimal toUnit) {
		BigDecimal baseVal = unitVal;
		if (fromUnit != toUnit) {
			baseVal = toUnit.divideByScale(fromUnit.multiplyByScale(unitVal));
		}	
			//absolute zero special logic
		return ( (BigDecimal.ZERO).compareTo(baseVal) == 0 ) ?
			BigDecimal.ZERO :  baseVal;
	}
}
