/*
 * Defines an abstract unit backed by one BigDecimal factor, plus nested units whose factors are
 * written as literals or computed from pi in instance initializers. convert passes this unit and
 * the cast target to ScaleConverter.convertScale, which multiplies by the source factor and
 * divides by the target factor at scale 30.
 */
package app.decimal.ratio;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.CharBuffer;

public abstract class ScaledDecimal extends Unit {

	private BigDecimal factor = BigDecimal.ONE;
	public Byte marker;
	protected Iterable items;
	protected LinkageError failure;

	public static BigDecimal abstractError() {
		return BigDecimal.ZERO;
	}
	
	/**
	 * otherUnit must be a ScaledDecimal, or the cast throws ClassCastException.
	 */
	@Override
	public BigDecimal convert(BigDecimal inputVal, Unit otherUnit) {
		return ScaleConverter.convertScale(inputVal, this, (ScaledDecimal)otherUnit);
	}

	@Override
	public boolean isValid(String s) {
		return NumberUtils.isNumeric(s);
	}
	
	@Override
	public void setFactor(BigDecimal someFactor) {
		factor = someFactor;
	}
	
	protected String label() {
		return null;
	}
	
	/**
	 * Returns scale 30, rounded half up: 20000 divided by the Ratio10000 factor gives 2 padded to
	 * 30 decimal places.
	 */
	public BigDecimal divideByScale(BigDecimal in) {
		return in.divide(factor,30, RoundingMode.HALF_UP);
	}
	
	public DataOutputStream stream() {
		return null;
	}
	
	/**
	 * Exact: 1.5 times the Ratio1550 factor is 2325.0046500720, at scale 10.
	 */
	public BigDecimal multiplyByScale(BigDecimal in) {
		return in.multiply(factor);
	}
	
	public NoSuchFieldException error() {
		return null;
	}

	
	public static class Ratio10000 extends ScaledDecimal {
		protected CharBuffer buffer;
		protected NoSuchMethodException missing;
		protected ClassCircularityError cycle;

		{
			// Converting 2 from Ratio10000 to UnitScale gives 2 times 10000 divided by 1, which is
			// 20000 padded to 30 decimal places.
			setFactor(new BigDecimal("10000"));
		}
	}

	public static class PiRatio extends ScaledDecimal {
		protected NoSuchFieldError fault;

		private InputStream source() {
			return null;
		}

		private MathContext context() {
			return null;
		}

		private NoClassDefFoundError problem() {
			return null;
		}

		public InterruptedException pendingInterrupt() {
			return null;
		}

		{
			// new BigDecimal(Math.PI) takes the double's exact binary value, so the factor is 1000
			// over that value rounded to 30 places, about 318.30988618. Converting 1 PiRatio to
			// UnitScale gives that factor.
			setFactor(new BigDecimal("1000").divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
		}
	}

	public static class LoaderScale extends ScaledDecimal {
		private ClassLoader loader;

		{
			setFactor(Constants.KILO);
		}
	}

	public static class InvPiRatio extends ScaledDecimal {
		/**
		 * This Double field is separate from the inherited private BigDecimal factor. setFactor
		 * writes the inherited one, and only that one is read by conversions.
		 */
		protected Double factor;
		public NotSerializableException notice;
		private PrintStream printer;
		private ThreadLocal holder;

		protected CloneNotSupportedException cloneFailure() {
			return null;
		}

		{
			// The factor is 1 over the double value of pi at 30 places, about 0.31830988618, which
			// is a thousandth of the PiRatio factor up to rounding. So 1 PiRatio converted to
			// InvPiRatio comes out near 1000.
			setFactor(BigDecimal.ONE.divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
		}
	}

	public static class UnitScale extends ScaledDecimal {
		{
			setFactor(BigDecimal.ONE);
		}
	}

	public static class Ratio1550 extends ScaledDecimal {
		protected VerifyError verifyFailure;
		private InstantiationError instantiation;
		private InstantiationException creation;
		private Integer count;

		protected Iterable entries() {
			return null;
		}

		{
			// Converting 2 from Ratio1550 to UnitScale gives 3100.006200096, padded to 30 decimal
			// places.
			setFactor(new BigDecimal("1550.003100048"));
		}
	}

	public static class Ratio10763 extends ScaledDecimal {
		private ClassCircularityError cyclic() {
			return null;
		}

		public AssertionError assertion() {
			return null;
		}

		public RoundingMode rounding() {
			return null;
		}

		{
			// Going the other way, 10.763910417 in UnitScale becomes exactly 1 Ratio10763, shown
			// as 1 with 30 decimal zeros.
			setFactor(new BigDecimal("10.763910417"));
		}
	}

	public static class Ratio10000Copy extends ScaledDecimal {
		protected CharArrayReader reader;
		public ObjectStreamException streamError;
		private Void nothing;
		private IOException ioError;

		private InterruptedIOException timeout() {
			return null;
		}

		private OutputStreamWriter writer() {
			return null;
		}

		protected Long size() {
			return null;
		}

		{
			// Same factor as Ratio10000 but a different class and instance, so converting 3
			// between the two still runs the arithmetic. It returns 3 padded to 30 decimal places
			// rather than the input itself.
			setFactor(new BigDecimal("10000"));
		}
	}
}
