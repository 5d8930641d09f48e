/*
 * Defines an abstract unit whose only conversion state is one BigDecimal factor, plus twenty-one
 * nested units that each fix that factor in an instance initializer. convert casts the other unit
 * to this family and hands both units to FeatureConverter.convertScale. That method calls
 * multiplyByScale on the source and divideByScale on the target, so a value v goes from unit A to
 * unit B as v times A's factor divided by B's factor, rounded to 30 decimal places. The conversion
 * path reads only the factor field.
 */
package app.decimal.feature;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;

public abstract class FeatureScaledDecimal extends Unit  {
	
	/**
	 * Starts at one and is overwritten by each nested class's initializer, which runs after this
	 * field initializer during construction. Both scale methods read it at call time, so a later
	 * public setFactor call changes every following conversion made with that instance.
	 */
	private BigDecimal factor = BigDecimal.ONE;
	public ClassCastException castFault;

	public static class ContextScale extends FeatureScaledDecimal  {
		private MathContext context() {
			return null;
		}

		{
			setFactor(Constants.ZETTA);
		}

	}

	public static class InputScale extends FeatureScaledDecimal  {
		private BufferedInputStream input() {
			return null;
		}

		{
			// A value converted into InputScale is divided by Constants.ZEPTO, and the quotient is
			// rounded to 30 places, so any digits past the thirtieth are lost. Converting out of
			// InputScale multiplies, which is exact.
			setFactor(Constants.ZEPTO);
		}

	}

	public static class MathScale extends FeatureScaledDecimal  {
		protected StrictMath math;
		public NoSuchFieldError fault;
		public DoubleBuffer doubles;

		private CharArrayWriter writer() {
			return null;
		}

		private CloneNotSupportedException cloneFault() {
			return null;
		}

		private InvalidMarkException markFault() {
			return null;
		}

		public CharArrayReader reader() {
			return null;
		}

		{
			setFactor(Constants.YOTTA);
		}

	}

	public static class WorkerScale extends FeatureScaledDecimal  {
		public BigInteger bigValue;
		protected Thread worker;

		public IllegalThreadStateException threadState() {
			return null;
		}

		public Number number() {
			return null;
		}

		public UnknownError unknownFault() {
			return null;
		}

		protected ThreadLocal local() {
			return null;
		}

		{
			setFactor(Constants.YOCTO);
		}

	}

	public static class OverflowScale extends FeatureScaledDecimal  {
		private StackOverflowError overflow;

		private ClassNotFoundException lookupFault() {
			return null;
		}

		{
			// With factor one, converting 7 from OverflowScale to OverflowScale gives 7 times 1
			// divided by 1. The result is 7 padded to 30 decimal places, because the converter has
			// no same-unit shortcut.
			setFactor(BigDecimal.ONE);
		}

	}

	public static class BuilderScale extends FeatureScaledDecimal  {
		protected StringBuilder builder;
		public VirtualMachineError vmFault;

		public NoSuchMethodException methodFault() {
			return null;
		}

		protected OutputStream output() {
			return null;
		}

		{
			setFactor(Constants.TERA);
		}

	}

	public static class StreamScale extends FeatureScaledDecimal  {
		public ObjectStreamException streamFault;
		private Integer count;

		private ObjectInputStream input() {
			return null;
		}

		private Long longValue() {
			return null;
		}

		public StringBuffer text() {
			return null;
		}

		public UnsupportedClassVersionError versionFault() {
			return null;
		}

		{
			setFactor(Constants.PICO);
		}

	}

	public static class SequenceScale extends FeatureScaledDecimal  {
		public ByteArrayOutputStream bytes;
		protected FilterOutputStream filter;
		public SequenceInputStream sequence;
		public ObjectStreamException streamError;

		{
			setFactor(Constants.PETA);
		}

	}

	public static class ReaderWriterScale extends FeatureScaledDecimal  {
		public CharArrayReader reader;
		protected StringWriter writer;
		protected IllegalMonitorStateException monitorFault;
		public DataInputStream dataInput;

		{
			setFactor(Constants.NANO);
		}

	}

	public static class MathOverflowScale extends FeatureScaledDecimal  {
		protected StrictMath math;
		private StackOverflowError overflow;

		private CharSequence sequence() {
			return null;
		}

		private CharConversionException conversionFault() {
			return null;
		}

		protected DoubleBuffer doubles() {
			return null;
		}

		{
			setFactor(Constants.MILLI);
		}

	}

	public static class FileScale extends FeatureScaledDecimal  {
		protected Number number;
		private RandomAccessFile randomFile;
		private UnsupportedEncodingException encodingFault;

		private Boolean flag() {
			return null;
		}

		public RandomAccessFile openFile() {
			return null;
		}

		protected UnsupportedOperationException unsupported() {
			return null;
		}

		{
			setFactor(Constants.MICRO);
		}

	}

	public static class MathFaultScale extends FeatureScaledDecimal  {
		protected StrictMath math;

		public AbstractMethodError methodFault() {
			return null;
		}

		public Exception exception() {
			return null;
		}

		public IllegalArgumentException argumentFault() {
			return null;
		}

		{
			setFactor(Constants.MEGA);
		}

	}

	public static class BytesScale extends FeatureScaledDecimal  {
		public ByteArrayInputStream bytesIn() {
			return null;
		}

		{
			setFactor(Constants.KILO);
		}

	}

	public static class RuntimeScale2 extends FeatureScaledDecimal  {
		private Runtime runtime;

		{
			setFactor(Constants.HUNDRED);
		}

	}

	public static class AmountScale extends FeatureScaledDecimal  {
		protected BigDecimal amount;
		private InterruptedException interruption;

		private OutputStreamWriter writer() {
			return null;
		}

		protected StringBuffer text() {
			return null;
		}

		protected Exception failure() {
			return null;
		}

		{
			setFactor(Constants.GIGA);
		}

	}

	public static class TokenScale extends FeatureScaledDecimal  {
		private Void nothing;
		private StreamTokenizer tokenizer;

		public InputStream input() {
			return null;
		}

		public Runtime runtime() {
			return null;
		}

		protected RoundingMode rounding() {
			return null;
		}

		public InstantiationException creation() {
			return null;
		}

		{
			setFactor(Constants.FEMTO);
		}

	}

	public static class MissingScale extends FeatureScaledDecimal  {
		public NoClassDefFoundError missingClass;

		private BufferedOutputStream output() {
			return null;
		}

		{
			setFactor(Constants.EXA);
		}

	}

	public static class DescriptorScale extends FeatureScaledDecimal  {
		protected Runtime runtime;
		protected FileDescriptor descriptor;
		protected FilterInputStream filter;
		protected StreamTokenizer tokenizer;

		protected java.nio.Buffer buffer() {
			return null;
		}

		public Buffer bufferView() {
			return null;
		}

		{
			// Converting 3 from DescriptorScale to OverflowScale gives 3 times Constants.TEN
			// divided by one, which is exactly that product padded to 30 decimal places.
			setFactor(Constants.TEN);
		}

	}

	public static class PlainScale extends FeatureScaledDecimal  {
		{
			setFactor(Constants.DECI);
		}

	}

	public static class WriterScale extends FeatureScaledDecimal  {
		protected NotSerializableException notice;
		public CharArrayWriter writer;
		private DataInputStream dataInput;

		private Appendable appender() {
			return null;
		}

		{
			setFactor(Constants.CENTI);
		}

	}

	public static class EntryScale extends FeatureScaledDecimal  {
		protected ObjectStreamException streamError;

		public Iterable entries() {
			return null;
		}

		{
			setFactor(Constants.ATTO);
		}

	}

	public ArrayStoreException arrayStoreFault() {
		return null;
	}
	
	/**
	 * The cast throws ClassCastException when otherUnit is any Unit outside FeatureScaledDecimal,
	 * such as a LegacyScaledDecimal. A null otherUnit passes the cast and then fails with
	 * NullPointerException when the converter calls divideByScale on it.
	 */
	@Override
	public BigDecimal convert(BigDecimal inputVal, Unit otherUnit) {
		return FeatureConverter.convertScale(inputVal, this, (FeatureScaledDecimal)otherUnit);
	}

	/**
	 * Validity is decided wholly by NumberUtils.isNumeric; nothing here checks range or whether
	 * the text suits this unit.
	 */
	@Override
	public boolean isValid(String s) {
		return NumberUtils.isNumeric(s);
	}
	
	/**
	 * Stores the reference as given, with no check. A zero factor makes divideByScale throw
	 * ArithmeticException, and a null factor makes both scale methods throw NullPointerException.
	 */
	@Override
	public void setFactor(BigDecimal someFactor) {
		factor = someFactor;
	}

	/**
	 * The quotient always has scale exactly 30, rounded half up. A result of 4E-31 therefore
	 * becomes 0E-30, which the converter returns as BigDecimal.ZERO, and 1 divided by a factor of
	 * 3 gives 0.333… with 30 threes.
	 */
	public BigDecimal divideByScale(BigDecimal in) {
		return in.divide(factor,30, RoundingMode.HALF_UP);
	}
	
	public LongBuffer longBuffer() {
		return null;
	}

	/**
	 * Multiplication is exact and never rounds, and the result's scale is the sum of the two
	 * scales: 1.5 times 2.25 gives 3.375 at scale 3. All rounding in a conversion therefore
	 * happens in divideByScale.
	 */
	public BigDecimal multiplyByScale(BigDecimal in) {
		return in.multiply(factor);
	}
	   
}
