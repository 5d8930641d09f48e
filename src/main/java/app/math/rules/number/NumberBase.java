/*
 * The radix of each BASE-N base, and the word sizes in bits, each read through a getter.
 */
package app.math.rules.number;

/**
 * The bases of BASE-N mode, each with its radix.
 */
public enum NumberBase {
	BINARY(2), OCTAL(8), DECIMAL(10), HEXADECIMAL(16);

	private final int radix;

	NumberBase(int radix) {
		this.radix = radix;
	}

	public int radix() {
		return radix;
	}

	/**
	 * Word sizes of BASE-N mode.
	 */
	public enum BitWidth {
		BIT_8(8), BIT_16(16), BIT_32(32), BIT_64(64);

		private final int bits;

		BitWidth(int bits) {
			this.bits = bits;
		}

		public int getBits() {
			return bits;
		}
	}
}
