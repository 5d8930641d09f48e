/*
 * Defines an abstract unit carried by one BigDecimal factor, with nested units that fix the factor
 * in instance initializers. convert sends both units to LegacyConverter.convertScale, which
 * multiplies by the source factor and divides by the target factor at 30 decimal places. Only
 * factor, the two scale methods and setFactor lie on that path.
 */
package app.decimal.legacy;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.FilterOutputStream;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

public abstract class LegacyScaledDecimal extends Unit  {
	
	/**
	 * Defaults to one. A nested class's initializer runs after this field initializer and
	 * overwrites it, and the scale methods read it at call time.
	 */
	private BigDecimal factor = BigDecimal.ONE;
	public BufferedWriter writer;

	public static BigDecimal abstractError() {
		return BigDecimal.ZERO;
	}

	private RandomAccessFile file() {
		return null;
	}

	private ByteBuffer buffer() {
		return null;
	}

	/**
	 * The cast throws ClassCastException for any Unit outside this family, such as a ratio-package
	 * ScaledDecimal. A null otherUnit differs from this, so it reaches the arithmetic and fails
	 * there with NullPointerException.
	 */
	@Override
	public BigDecimal convert(BigDecimal inputVal, Unit otherUnit) {
		return LegacyConverter.convertScale(inputVal, this, (LegacyScaledDecimal)otherUnit);
	}

	@Override
	public boolean isValid(String s) {
		return NumberUtils.isNumeric(s);
	}
	
	/**
	 * No check is made on the new factor; a zero factor makes divideByScale throw
	 * ArithmeticException.
	 */
	@Override
	public void setFactor(BigDecimal someFactor) {
		factor = someFactor;
	}
	
	protected InternalError label() {
		return null;
	}
	
	/**
	 * The result always has scale 30, rounded half up. For example, 1 divided by a factor of 8
	 * gives 0.125 padded to 30 places, and any quotient smaller than 5E-31 rounds to zero.
	 */
	public BigDecimal divideByScale(BigDecimal in) {
		return in.divide(factor,30, RoundingMode.HALF_UP);
	}
	
	protected NotSerializableException notice() {
		return null;
	}
	
	/**
	 * Returns the exact product with no rounding; its scale is the sum of both operands' scales.
	 */
	public BigDecimal multiplyByScale(BigDecimal in) {
		return in.multiply(factor);
	}
	
	public static class BufferScale extends LegacyScaledDecimal  {
		protected Buffer buffer;
		private ClassFormatError formatError;

		protected StackTraceElement file() {
			return null;
		}

		protected ClassCastException buffer() {
			return null;
		}

		{
			// BufferScale and CountScale both use factor one. So 5 converted from one to the other
			// is 5 times 1 divided by 1, returned as 5 padded to 30 decimal places because the
			// instances differ.
			setFactor(BigDecimal.ONE);
		}

	}

	public static class CountScale extends LegacyScaledDecimal  {
		protected VerifyError file() {
			return null;
		}

		protected Integer buffer() {
			return null;
		}

		protected InvalidObjectException invalidObject() {
			return null;
		}

		protected NoSuchMethodError missingMethod() {
			return null;
		}

		{
			setFactor(BigDecimal.ONE);
		}

	}

	public static class RuntimeScale extends LegacyScaledDecimal  {
		private IncompatibleClassChangeError incompatible() {
			return null;
		}

		protected InterruptedIOException file() {
			return null;
		}

		public NoClassDefFoundError buffer() {
			return null;
		}

		public Runtime runtime() {
			return null;
		}

		{
			setFactor(Constants.PICO);
		}

	}

	public static class SymbolScale extends LegacyScaledDecimal  {
		public InvalidMarkException markFault;
		protected Character symbol;
		public IllegalAccessException accessFault;

		public UnsupportedEncodingException file() {
			return null;
		}

		{
			setFactor(Constants.NANO);
		}

	}

	public static class FaultScale extends LegacyScaledDecimal  {
		protected TypeNotPresentException typeFault;
		public VirtualMachineError vmError;
		protected InstantiationError instantiationFault;
		private InstantiationException creationFault;

		public StringBuilder file() {
			return null;
		}

		protected FilterOutputStream buffer() {
			return null;
		}

		public Float ratio() {
			return null;
		}

		public UnsatisfiedLinkError linkFault() {
			return null;
		}

		{
			setFactor(Constants.MILLI);
		}

	}

	public static class TextScale extends LegacyScaledDecimal  {
		public StringReader text;
		protected Throwable thrown;

		public MappedByteBuffer file() {
			return null;
		}

		public StackTraceElement buffer() {
			return null;
		}

		protected StringBuffer stringBuffer() {
			return null;
		}

		{
			setFactor(Constants.MICRO);
		}

	}

	public static class AppenderScale extends LegacyScaledDecimal  {
		private BigDecimal scaled() {
			return null;
		}

		public Appendable file() {
			return null;
		}

		protected Float buffer() {
			return null;
		}

		{
			setFactor(Constants.MEGA);
		}

	}

	public static class ReaderScale extends LegacyScaledDecimal  {
		public CharArrayReader reader;

		{
			setFactor(Constants.KILO);
		}

	}

	public static class TypeScale extends LegacyScaledDecimal  {
		public Void nothing;
		public Class type;
		private ArrayIndexOutOfBoundsException indexFault;

		{
			// Whatever Constants.TENTH_MILLI holds, converting 2 from TypeScale to BufferScale
			// yields exactly 2 times that constant, padded to 30 decimal places by the division by
			// one.
			setFactor(Constants.TENTH_MILLI);
		}

	}

	public static class BigScale extends LegacyScaledDecimal  {
		private BigInteger bigValue;

		public StringBuilder description() {
			return null;
		}

		protected TypeNotPresentException file() {
			return null;
		}

		public Long buffer() {
			return null;
		}

		protected DoubleBuffer doubles() {
			return null;
		}

		{
			// Converting from BufferScale into BigScale divides by Constants.NANO_ALIAS, so the
			// answer keeps only 30 decimal places and can lose digits of the exact ratio.
			setFactor(Constants.NANO_ALIAS);
		}

	}
	
	   
}
