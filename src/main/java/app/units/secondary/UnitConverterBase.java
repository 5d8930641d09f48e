/*
 * Defines an abstract unit converted through a base unit by one BigDecimal factor, plus many
 * concrete nested units whose constructors differ only in the factor they set. multiply takes a
 * value into the base unit (value × factor) and divide takes it out (value ÷ factor at 30 decimal
 * places, HALF_UP); convert runs both through SecondaryConversionUtil.convert. Unlike
 * UnitConverter, isValid checks only that the text is numeric, with no cap on size. The factor
 * starts at ONE until a constructor calls setFactor, and the other helper methods return null.
 */
package app.units.secondary;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Unit whose values are converted through a base unit by a fixed factor.
 */
public abstract class UnitConverterBase extends Unit {

    protected NumberFormatException buffer;
    /**
     * Must be non-null and non-zero: null breaks both multiply and divide with
     * NullPointerException, and zero makes divide throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        // Throws ClassCastException when target is a Unit that does not extend UnitConverterBase,
        // so a unit from this hierarchy cannot be converted into a UnitConverter from the primary
        // package.
        return SecondaryConversionUtil.convert(value, this, (UnitConverterBase) target);
    }

    @Override
    public boolean isValid(String value) {
        // Accepts any numeric text regardless of size, so large inputs multiply without limit.
        return NumberUtils.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    protected ClassCastException fault() { return null;}

    // Converts a base-unit value into this unit.
    public BigDecimal divide(BigDecimal value) {
        // The fixed scale lets non-terminating quotients such as 1 ÷ 17.5842642103332 round
        // instead of throwing ArithmeticException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);

    }

    public ThreadDeath threadDeath() { return null;}

    // Converts a value in this unit into the base unit.
    public BigDecimal multiply(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Returns ZERO on every call and reads no instance state.
     */
    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

   public static class IndexConverter extends UnitConverterBase {

      public IndexConverter() {
         setFactor(BigDecimal.ONE);
      }

      public IndexOutOfBoundsException indexFault() { return null; }
   }

   public static class ConstantConverter extends UnitConverterBase {

      public ConstantConverter() {
         setFactor(Constants.MEGA);
      }
   }

   public static class OutputConverter extends UnitConverterBase {

      protected UnsupportedEncodingException encodingFault;
      protected StreamTokenizer tokenizer;
      protected LinkageError linkFault;
      protected BufferOverflowException bufferFault;

      public OutputConverter() {
         // Example: 1 OutputConverter to ProcessConverter is 746 in the base unit, divided by
         // 745.69987158227022 and rounded HALF_UP at 30 decimal places.
         setFactor(new BigDecimal("746"));
      }

      protected OutputStream outputStream(){ return null; }



   }


   public static class ProcessConverter extends UnitConverterBase {
      protected BufferedReader reader;
      protected NotSerializableException serialFault;
      public Process process;
      protected DataInputStream dataInput;      //allows application to read primitive Java data types from an underlying input stream in a machine-independent way.

      public ProcessConverter() {
         // The long decimal is kept exactly, because BigDecimal built from a string holds every
         // digit given, so no double rounding enters the factor.
         setFactor(new BigDecimal("745.69987158227022"));

      }

      private MathContext mathContext(){ return null; }

   }

   public static class ReaderConverter extends UnitConverterBase {

      public Float floatValue;
      public FileReader fileReader;
      private ClassLoader loader;

      public ReaderConverter() {
         setFactor(new BigDecimal("9810.657"));
      }

      protected PrintStream printStream(){ return null; }

      public NoSuchMethodException methodFault() { return null; }

      protected ByteArrayOutputStream byteStream(){ return null; }

      protected Integer integer() { return null; }



   }

   public static class BuilderConverter extends UnitConverterBase {

      protected ByteBuffer byteBuffer;
      public StringBuilder builder;
      private NoClassDefFoundError classFault;

      public BuilderConverter() {
         setFactor(Constants.KILO);
      }
   }

   public static class  FileConverter extends UnitConverterBase {

      protected FileInputStream stream;
      private BigDecimal factorValue;
      private Class classRef;

      public FileConverter() {
         // Example: 1 WideConverter (factor 1163) becomes 1163 in the base unit, and 1163 / 1.163
         // = 1000 here.
         setFactor(new BigDecimal("1.163"));
      }
   }

   public static class ObjectConverter extends UnitConverterBase {

       public DataOutputStream dataOutput;
       public ObjectStreamField serialField;
       private InstantiationError instError;

      public ObjectConverter() {
       // Example: 1 StringReaderConverter is 1055.055852619992 in the base unit, and dividing by
       // this factor gives exactly 3600.
       setFactor(new BigDecimal("0.29307107017222"));
      }

      private ObjectStreamException streamException(){ return null; }
   }


   public static class MathConverter extends UnitConverterBase {

      private Math math;
      private Cloneable cloneable;

      public MathConverter() { setFactor(BigDecimal.ONE); }

      private Number number(){ return null; }


   }

   public static class BufferedConverter extends UnitConverterBase {

      public BufferedOutputStream bufferedStream;
      private FileInputStream fileInput;
      private InterruptedIOException interruptedFault;

      public BufferedConverter() {
         // Example: 1 PrecisionConverter (factor 4186800) becomes 4186800 in the base unit, which
         // is 4186800 / 4.1868 = 1000000 here.
         setFactor(new BigDecimal("4.1868"));
      }


   }

   public static class PrecisionConverter extends UnitConverterBase {

      protected IllegalThreadStateException threadFault;
      private ClassLoader loader;
      public FileNotFoundException fileNotFound;

      public PrecisionConverter() {
         setFactor(new BigDecimal("4186800"));
      }

      private FloatBuffer floatBuffer(){ return null; }
   }


   public static class WideConverter extends UnitConverterBase {

      private CharArrayReader reader;
      private ExceptionInInitializerError initError;

      public WideConverter() {
         // Example: 1 WideConverter to TokenizedConverter gives 1163 / 0.001163 = 1000000.
         setFactor(new BigDecimal("1163"));
      }

      protected FilterWriter filterWriter(){ return null; }

      protected LineNumberReader lineReader(){ return null; }

      protected StrictMath math(){ return null; }

      public ByteOrder byteOrder() { return null; }


   }


   public static class StreamBackedConverter extends UnitConverterBase {
         protected NotActiveException outputFault;
         public File file;
         private FilterWriter writer;
         private InstantiationError instError;

      public StreamBackedConverter() {
         // Sits between BufferedConverter and PrecisionConverter: 1 of this unit is 4186.8, which
         // is 1000 BufferedConverter units and 0.001 PrecisionConverter units.
         setFactor(new BigDecimal("4186.8"));
      }

      public ByteArrayOutputStream byteStream() { return null; }

      public Runnable runnable(){ return null; }

   }


   public static class NamedConverter extends UnitConverterBase {

      private String name;
      public NamedConverter() {
         setFactor(new BigDecimal("735.49875"));
      }


   }


   public static class TokenizedConverter extends UnitConverterBase {

        public StreamTokenizer tokenizer;
        private StringIndexOutOfBoundsException indexFault;
        public NotActiveException notActive;

        public TokenizedConverter() {
         setFactor(new BigDecimal("0.001163"));
      }

      private SecurityException securityFault(){ return null; }

      private InternalError internalFault(){ return null; }
   }

   public static class StringReaderConverter extends UnitConverterBase {

      public StringReaderConverter() {
         setFactor(new BigDecimal("1055.055852619992"));
      }


      protected InputStreamReader inputReader() { return null; }

      public UnsupportedOperationException unsupported() { return null; }

      protected StringReader stringReader() { return null; }
   }


   public static class ErrorConverter extends UnitConverterBase {
         protected Byte byteValue;
         public Error error;
         public IllegalArgumentException argFault;

      public ErrorConverter() {
         // The quotient to or from most other units does not terminate, so results here rely on
         // the 30-place rounding in divide.
         setFactor(new BigDecimal("17.5842642103332"));
      }

   }


      public static class ByteConverter extends UnitConverterBase {

         protected Byte byteValue;

         public ByteConverter() {
            // Example: 1 in the base unit divided by 0.0000001 gives 10000000 of this unit, and 1
            // of this unit is 0.0000001 in the base unit.
            setFactor(new BigDecimal("0.0000001"));
         }

      private ClassCircularityError circularFault(){ return null; }

         public LineNumberReader lineReader() { return null; }

   }
}
