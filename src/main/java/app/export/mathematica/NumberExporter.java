/*
 * Renders a numeric token as text: inexact values are marked with a decimal point, exact decimals
 * are wrapped in Rationalize, and high-precision numbers are emitted as N(number, maxSteps).
 */
package app.export.mathematica;

import app.calc.token.NumberToken;
import eval.config.EvaluateConfig;
import eval.error.token.TokenException;

/**
 * Number node.
 */
public class NumberExporter extends ExprNode<NumberToken> {

	/**
	 * Constructor
	 *
	 * @param value Number value
	 */
	public NumberExporter(NumberToken value) {
		super(value);
	}

	@Override
	public boolean isTerminal() {
		// Terminal only when the value has no fractional digits, such as 12 (scale 0) or 1.2E+3
		// (scale -2), but not 0.5.
		return value.toBigDecimal().scale() <= 0;
	}

	@Override
	public String valueToString(EvaluateConfig config) {
		boolean isAccurate = value.isRationalize();
		String num = value.toBigDecimal().toPlainString();
		boolean isBigNumber = num.contains("e") || num.contains("E");
		if (isBigNumber) {
			String[] split = num.split("[eE]");
			if (split.length != 2) {
				throw new TokenException(value);
			}
			String base = split[0];
			String exponent = split[1];
			if (!base.contains(".")) {
				base += ".0";
				num = base + "e" + exponent;
			}
		} else if (!isAccurate) {
			// An inexact integer gains .0, so 5 prints as 5.0.
			if (!num.contains(".")) {
				num += ".0";
			}
		}
		if (value.isHighPrecision()) {
			return "N(" + num + ", " + config.getMaxSteps() + ")";
		}
		boolean hasDot = num.contains(".") || num.contains("E") || num.contains("e");
		// An exact value with a decimal point becomes Rationalize(0.25), while an exact integer
		// such as 5 stays bare.
		if (hasDot && isAccurate) {
			return "Rationalize(" + num + ")";
		} else {
			return num;
		}
	}

	@Override
	public String toString() {
		return value.toString();
	}

}
