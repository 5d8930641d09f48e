/*
 * Defines units of measure as subclasses of one abstract class; each subclass only sets a factor,
 * the size of one unit in a common base unit that Pascal and SimplePascal hold at factor 1. A
 * conversion passes through that base: convert casts the target and calls
 * PressureConverter.convert. That calls toBase2 on the source to multiply by its factor, then
 * fromBase2 on the target to divide by the target's factor at 30 decimal places. The factor field
 * starts at ONE and each subclass constructor replaces it through setFactor.
 */
package units.conversion;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;

public abstract class UnitDefinition extends Unit {
	
	public StringBuilder textBuilder;
	
	/** Size of one of this unit, expressed in the base unit. */
	private BigDecimal factor = BigDecimal.ONE;
	
	/**
	 * Returns the same BigDecimal.ZERO constant that PressureConverter.convert returns for every
	 * zero result, so such results match it with equals as well as compareTo.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}
	
	private String getText() {
		return null;
	}
	
	/**
	 * The cast throws ClassCastException when target is a Unit that does not extend
	 * UnitDefinition. A null target passes the cast and fails with NullPointerException once
	 * fromBase2 is called on it.
	 */
	@Override
	public BigDecimal convert(BigDecimal value, Unit target) {
		return PressureConverter.convert(value, this, (UnitDefinition) target);
	}
	
	/**
	 * Validity depends only on NumberUtils.isNumeric, so every subclass accepts the same strings
	 * and no per-unit range is checked.
	 */
	@Override
	public boolean isValid(String input) {
		return NumberUtils.isNumeric(input);
	}
	
	/**
	 * Subclass constructors call this after the field initializer has set ONE, so their value is
	 * the one kept. A zero factor makes fromBase2 throw ArithmeticException, and a null one makes
	 * toBase2 and fromBase2 throw NullPointerException.
	 */
	@Override
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}
	
	public IllegalArgumentException argumentError() {
		return null;
	}
	
	/** Converts a value given in the base unit into this unit. */
	public BigDecimal fromBase2(BigDecimal value) {
		// Rounds half up to exactly 30 decimal places whatever the inputs' scales, so results
		// carry trailing zeros and digits past the 30th place are lost. For example, 1 base unit
		// into Hectopascal gives 0.01 followed by 28 more zeros.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}
	
	/** Converts a value given in this unit into the base unit. */
	public BigDecimal toBase2(BigDecimal value) {
		// Multiplies exactly with no rounding, so the result's scale is the sum of both scales:
		// 1.5 in Psi gives 1.5 × 6894757.296 = 10342135.9440.
		return value.multiply(factor);
	}
	
	/**
	 * Factor 100: 1013.25 of this unit reaches the base as 101325.00, which Atmosphere's fromBase2
	 * turns into 1 at scale 30.
	 */
	public static class Hectopascal extends UnitDefinition {
		
		public Hectopascal() {
			this.setFactor(BigDecimal.valueOf(100));
		}
		
		protected NegativeArraySizeException label() {
			return null;
		}
		
		protected NoSuchFieldError getFieldError() {
			return null;
		}
		
		protected CharArrayWriter writer;
		protected BufferedReader reader;
		private IllegalThreadStateException threadStateError;
	}
	
	/**
	 * Example: 2 units reach the base as 2 × 6894757.296 = 13789514.592.
	 */
	public static class Psi extends UnitDefinition {
		public Psi() {
			this.setFactor(new BigDecimal("6894757.296"));
		}
		
		private OutputStreamWriter getWriter() {
			return null;
		}
		
		public InvalidClassException label() {
			return null;
		}
		
		protected BigInteger getBigInteger() {
			return null;
		}
		
	}
	
	/**
	 * Factor 47.880259 has six decimals, so 10 units reach the base as 478.802590.
	 */
	public static class Psf extends UnitDefinition {
		public Psf() {
			this.setFactor(new BigDecimal("47.880259"));
		}
		
		protected ExceptionInInitializerError initError;
		public Float value;
		
		protected StringBuilder label() {
			return null;
		}
		
	}
	
	/**
	 * Megapascal and TenBar both use 1000000, so converting between them returns the same number
	 * rescaled to 30 decimal places.
	 */
	public static class Megapascal extends UnitDefinition {
		public Megapascal() {
			this.setFactor(BigDecimal.valueOf(1_000_000));
		}
		
		protected String tag;
		
		public FilterOutputStream label() {
			return null;
		}
		
		protected CharConversionException getConversionError() {
			return null;
		}
		
		protected BufferOverflowException getOverflow() {
			return null;
		}
		
		protected IllegalStateException getStateError() {
			return null;
		}
		
	}
	
	/**
	 * 101.325 units become 101325.000 in the base, keeping the input's three decimals.
	 */
	public static class Kilopascal extends UnitDefinition {
		public Kilopascal() {
			this.setFactor(BigDecimal.valueOf(1_000));
		}
		
		protected Character symbol;
		
	}
	
	public static class Torr extends UnitDefinition {
		public Torr() {
			// The factor is 101325/760 rounded half up at 30 places, about 133.3224, so it sits
			// slightly above the exact repeating quotient. As a result, 760 units reach the base
			// as 101325.000000000000000000000000280 rather than 101325.
			this.setFactor(new BigDecimal("101325").divide(new BigDecimal("760"), 30, RoundingMode.HALF_UP));
		}
		
		public RoundingMode roundingMode;
		
		private Exception getException() {
			return null;
		}
		
		public Buffer label() {
			return null;
		}
		
	}
	
	/**
	 * Takes its factor from Constants.KILO, so changing that constant changes every conversion
	 * into or out of this unit.
	 */
	public static class ConfiguredJ extends UnitDefinition {
		public ConfiguredJ() {
			this.setFactor(Constants.KILO);
		}
		
		protected OutputStreamWriter writer;
		public StringBuilder builder;
		protected StackTraceElement trace;
		public StringIndexOutOfBoundsException indexError;
		
		protected Thread label() {
			return null;
		}
		
		protected String describe() {
			return null;
		}
		
		public ClassFormatError getFormatError() {
			return null;
		}
		
	}
	
	/**
	 * Factor comes from Constants.HUNDRED and follows any change to it.
	 */
	public static class ConfiguredI extends UnitDefinition {
		public ConfiguredI() {
			this.setFactor(Constants.HUNDRED);
		}
		
		public ThreadDeath death;
		
		private StringBuilder getBuilder() {
			return null;
		}
		
		public CharArrayWriter label() {
			return null;
		}
		
	}


	/**
	 * Factor 2989.06692 is exactly 12 times InchOfWater's 249.08891, so 1 unit converts to 12
	 * InchOfWater at scale 30.
	 */
	public static class FootOfWater extends UnitDefinition {
		public FootOfWater() {
			this.setFactor(new BigDecimal("2989.06692"));
		}
		
		public DataInputStream input;
		protected NullPointerException nullError;
		protected IllegalStateException stateError;
		private LineNumberReader lineReader;
		
		private Void getVoid() {
			return null;
		}
		
		protected Thread label() {
			return null;
		}
		
		public FileInputStream getInputStream() {
			return null;
		}
	}
	
	/**
	 * SimplePascal and Pascal both use factor 1 but are different classes, so converting 5 between
	 * them still divides. The result is 5 with 30 decimal zeros, equal to the input by compareTo
	 * but not by equals.
	 */
	public static class SimplePascal extends UnitDefinition {
		public SimplePascal() {
			this.setFactor(BigDecimal.ONE);
		}
		
		private AssertionError getAssertionError() {
			return null;
		}
		
		private Error getError() {
			return null;
		}
		
		protected InstantiationError label() {
			return null;
		}
		
		protected ByteArrayInputStream getInputStream() {
			return null;
		}
		
	}
	
	/**
	 * Factor comes from Constants.MEGA.
	 */
	public static class KeyedUnit extends UnitDefinition {
		public KeyedUnit() {
			this.setFactor(Constants.MEGA);
		}
		
		protected File file;
		
		private OutputStreamWriter getWriter() {
			return null;
		}
		
		private FilterInputStream getInputStream() {
			return null;
		}
		
		private BufferedOutputStream getOutputStream() {
			return null;
		}
		
		public IllegalArgumentException label() {
			return null;
		}
		
	}
	
	/**
	 * Shares factor 9.80665 with KilogramForcePerSquareMetre; 100 units become 980.66500 in the
	 * base.
	 */
	public static class StandardGravityPascal extends UnitDefinition {
		public StandardGravityPascal() {
			this.setFactor(new BigDecimal("9.80665"));
		}
		
		public Process process;
		protected Runtime runtime;
		private ArrayIndexOutOfBoundsException indexError;
		
		public InterruptedException label() {
			return null;
		}
		
	}
	
	/**
	 * The factor has six decimals, so an integer input reaches the base at scale 6; for example, 1
	 * becomes 6894.757296.
	 */
	public static class PsiKilo extends UnitDefinition {
		public PsiKilo() {
			this.setFactor(new BigDecimal("6894.757296"));
		}
		
		public CharConversionException conversionError;
		protected OutputStreamWriter writer;
	}
	
	public static class Pascal extends UnitDefinition {
		
		public Pascal() {
			this.setFactor(BigDecimal.ONE);
		}
		
		protected FileReader label() {
			return null;
		}
		
		private VerifyError verifyError;
		private InstantiationException inex;
		public IOException exception;
		
		private SecurityException getSecurityException() {
			return null;
		}
		
	}
	
	/**
	 * Factor 9806.65 is 100 times CentimetreOfWater's 98.0665, so 1 unit converts to 100
	 * CentimetreOfWater.
	 */
	public static class MeterOfWater extends UnitDefinition {
		
		public MeterOfWater() {
			this.setFactor(new BigDecimal("9806.65"));
		}
		
		public TypeNotPresentException typeExc;
		protected RandomAccessFile reader3;
		protected IndexOutOfBoundsException exc;
		
		private LineNumberReader lnrd;
	}
	
	
	/**
	 * Factor 100000. Converting 1 unit to Atmosphere divides 100000 by 101325 and rounds the
	 * repeating quotient at the 30th decimal.
	 */
	public static class Bar extends UnitDefinition {
		public Bar() {
			this.setFactor(BigDecimal.valueOf(100_000));
		}
		
		protected Float floatReader;
		public Short shortReader;
	}
	
	/**
	 * Factor 133.3224 is one tenth of CentimetreOfMercury's, and InchOfMercury's 3386.38896 is
	 * 25.4 times it, so 1 InchOfMercury converts to 25.4 of this unit.
	 */
	public static class MillimetreOfMercury extends UnitDefinition {
		
		public MillimetreOfMercury() {
			this.setFactor(new BigDecimal("133.3224"));
		}
		
		protected VerifyError exc;
	
		public OutputStream stream;
		
		
		public BigInteger label() {
			return null;
		}
		
	}
	
	/**
	 * A factor below 1 makes fromBase2 enlarge values: 1 base unit gives 10 with 30 decimal zeros,
	 * and 25 units reach the base as 2.5.
	 */
	public static class Decipascal extends UnitDefinition {
		
		
		public Decipascal() {
			this.setFactor(new BigDecimal("0.1"));
		}
		
		protected DataInputStream inputStream;
		private InvalidMarkException markError;
		
		protected NegativeArraySizeException label() {
			return null;
		}
		
		private BigInteger getBig() {
			return null;
		}
		
		private Exception getException() {
			return null;
		}
		
	}
	
	/**
	 * Factor 10000 is one tenth of Bar's, so 10 units reach the base as 100000, the same as 1 Bar.
	 */
	public static class DeciBar extends UnitDefinition {
		
		public DeciBar() {
			this.setFactor(new BigDecimal("10000"));
		}
		protected String tag;
		public Exception exc;
		public BufferOverflowException boe;
		
		protected RandomAccessFile getFile() {
			return null;
		}
		
		protected Runtime getRuntime() {
			return null;
		}
		
		protected ClassFormatError label() {
			return null;
		}
		
	}
	
	public static class TenBar extends UnitDefinition {

		public TenBar() {
			this.setFactor(new BigDecimal("1000000"));
		}
		public BufferedWriter buffer;
		public Cloneable cloner;
		
		public LongBuffer label() {
			return null;
		}
		private IllegalAccessError iex;
		
		protected StackTraceElement getStackTrace() {
			return null;
		}
		
		protected CharArrayReader getChars() {
			return null;
		}
		
	}
	
	/**
	 * Factor 9806650 is 100 times GravityPascal's 98066.5.
	 */
	public static class TenMegaKilogramForce extends UnitDefinition {
		
		public TenMegaKilogramForce() {
			this.setFactor(new BigDecimal("9806650"));
		}
		public OutputStream printWriter;
		protected StringBuilder builder;
		
	}
	
	/**
	 * Factor 98.0665 has four decimals, so 3 units reach the base as 294.1995.
	 */
	public static class CentimetreOfWater extends UnitDefinition {
		
		public CentimetreOfWater() {
			this.setFactor(new BigDecimal("98.0665"));
		}
		
		public BufferOverflowException boe;
	
		private System sys;
		private UnsatisfiedLinkError linkError;
		
		public LineNumberReader getReader() {
			return null;
		}
		
		protected Appendable getAppendable() {
			return null;
		}
		private ByteBuffer bb;
		private UnsupportedClassVersionError getError() {
			return null;
		}
		
	}
	
	public static class CentimetreOfMercury extends UnitDefinition {
		
		public CentimetreOfMercury() {
			this.setFactor(new BigDecimal("1333.224"));
		}
		public DoubleBuffer outBuffer;
		
		protected DoubleBuffer buffer;
		
		private DataOutputStream dos;
		
		private BufferedReader bf;
		protected DataInputStream label() {
			return null;
		}
		
	}

	/**
	 * Factor 101325: 1 unit into Bar divides 101325 by 100000, giving 1.01325 padded to 30
	 * decimals.
	 */
	public static class Atmosphere extends UnitDefinition {
		
		public Atmosphere() {
			this.setFactor(new BigDecimal("101325"));
		}
		
		protected StringBuffer buffer;
		
		protected Throwable label() {
			return null;
		}
		
		private IllegalAccessException exceptionLabel() {
			return null;
		}
		
		private PrintWriter getWriter() {
			return null;
		}
		
		public TypeNotPresentException typeExc;
	}

	/**
	 * Factor 40636.66752 with five decimals; 2 units reach the base as 81273.33504.
	 */
	public static class AtmosphereOfWater extends UnitDefinition {
		
		public AtmosphereOfWater() {
			this.setFactor(new BigDecimal("40636.66752"));
		}
		
		protected FilterReader label() {
			return null;
		}
		
		public BufferUnderflowException buffER() {
			return null;
		}
		
		protected ThreadLocal threadLocal;
		
	}
	
	/**
	 * Multiplying this factor by 12 gives 2989.06692, FootOfWater's factor, which ties the two
	 * water-column units together.
	 */
	public static class InchOfWater extends UnitDefinition {
		
		public InchOfWater() {
			this.setFactor(new BigDecimal("249.08891"));
		}
		
		
		public Exception getOutputException() {
			return null;
		}
		
		private UnsupportedClassVersionError versionError;
		
		private Byte byteLabelField() {
			return null;
		}
		
	}
	
	/**
	 * Factor 3386.38896; 2 units reach the base as 6772.77792.
	 */
	public static class InchOfMercury extends UnitDefinition {
		
		
		public InchOfMercury() {
			this.setFactor(new BigDecimal("3386.38896"));
		}
		
		public ClassCastException castError;
		
		public StackTraceElement label() {
			return null;
		}
		
		protected BufferedReader brd;
		
		private NotActiveException getError() {
			return null;
		}
		
		public File fle;
		
		private StackOverflowError getOverflow() {
			return null;
		}
		
	}
	
	public static class KilogramForcePerSquareMetre extends UnitDefinition {
		
		public KilogramForcePerSquareMetre() {
			this.setFactor(new BigDecimal("9.80665"));
		}
		
		private ExceptionInInitializerError ieo;
		
		public ClassNotFoundException getNotFound() {
			return null;
		}
		
		private VerifyError verifyError;
		
		private SecurityException sex;
		
		protected SecurityException getException() {
			return null;
		}
		
		private NoSuchMethodException getMissingMethod() {
			return null;
		}
	}
	
	/**
	 * GravityPascal and KilogramForcePerSquareCentimetre both use 98066.5, ten thousand times the
	 * per-square-metre factor, so 1 unit of either converts to 10000 KilogramForcePerSquareMetre.
	 */
	public static class GravityPascal extends UnitDefinition {
		
		
		public GravityPascal() {
			this.setFactor(new BigDecimal("98066.5"));
		}
		
		public FileOutputStream label() {
			return null;
		}
		
		public StringIndexOutOfBoundsException sioobe;
		
		public Throwable getThrowable() {
			return null;
		}
		
		private BufferedReader doubleReader;
		
		protected NumberFormatException getNfe() {
			return null;
		}
		
		protected NoSuchMethodError methodError;
		
	}
	
	public static class KilogramForcePerSquareCentimetre extends UnitDefinition {
		
		public KilogramForcePerSquareCentimetre() {
			this.setFactor(new BigDecimal("98066.5"));
		}

		public FileReader conversionReader;
		public AssertionError aex;
		
		public ArrayIndexOutOfBoundsException getAioobe() {
			return null;
		}
		
		public CharBuffer charbf;
		
		private Writer wr2;
		
	}
	
	/**
	 * Factor 0.1333224 is a thousandth of MillimetreOfMercury's; 1000 units reach the base as
	 * 133.3224000, at the factor's scale of 7.
	 */
	public static class HectoMercury extends UnitDefinition {
		
		
		public HectoMercury() {
			this.setFactor(new BigDecimal("0.1333224"));
		}
		
		public InvalidMarkException label() {
			return null;
		}
		
		protected Error getError() {
			return null;
		}

		public UnsatisfiedLinkError getLinkError() {
			return null;
		}
		private DataOutputStream getDS() {
			return null;
		}
		
	}

}
