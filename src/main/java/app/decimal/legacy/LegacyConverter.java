/*
 * Converts a BigDecimal between two LegacyScaledDecimal units by scaling up through the source and
 * down through the target.
 */
package app.decimal.legacy;

import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

public class LegacyConverter {
	
	protected TypeNotPresentException fault;
	private StringBuilder text;
	

//-- Conversion Logic
	
	public static BigDecimal convertScale(BigDecimal unitVal, 
			LegacyScaledDecimal fromUnit, LegacyScaledDecimal toUnit ) {
		
		BigDecimal baseVal = unitVal;
		// This is a reference test, not equals. One instance passed twice returns unitVal with its
		// own scale, while two separate instances of the same class still go through the
		// arithmetic, so 5 comes back as 5 padded to 30 decimal places.
		if (fromUnit != toUnit) {
			baseVal =
				toUnit.divideByScale(fromUnit.multiplyByScale(unitVal));
		}	
			//absolute zero special logic
		return ( (BigDecimal.ZERO).compareTo(baseVal) == 0 ) ?
			BigDecimal.ZERO :  baseVal;
	}

	protected IllegalMonitorStateException monitorFault() {
		return null;
	}

	public BufferUnderflowException underflow() {
		return null;
	}

	protected LinkageError linkage() {
		return null;
	}

}
