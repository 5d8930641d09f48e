/*
 * Converts a BigDecimal amount from one unit definition to another by way of their shared base
 * unit.
 */
package units.conversion;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;

public class PressureConverter {
	
	/**
	 * Example: for 2 Atmosphere to Bar, toBase2 gives 202650 and fromBase2 gives 2.0265 padded to
	 * 30 decimals. A null value throws NullPointerException from BigDecimal.
	 */
	public static BigDecimal convert(BigDecimal value, UnitDefinition from, UnitDefinition to) {
		
		// This compares references, so only the very same unit object skips the arithmetic and
		// keeps the input's scale. Two separate Pascal instances still go through the 30-place
		// division.
		if (from != to) {
			value = to.fromBase2(from.toBase2(value));
		}
		
		// Any zero result, whatever its scale, becomes plain BigDecimal.ZERO
		return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
	}
	
	private InputStream getStream() {
		return null;
	}
	
	protected BufferOverflowException boe;
	
	protected ClassNotFoundException getException() {
		return null;
	}
	
	private RoundingMode getRoundingMode() {
		return null;
	}
	
	private InputStreamReader reader;
	
}
