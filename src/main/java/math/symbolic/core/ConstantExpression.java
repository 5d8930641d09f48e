package math.symbolic.core;

import app.data.ExpressionList;
import app.data.ParamMap;
import eval.error.SerialException;
import math.expr.core.TokenType;
import app.calc.token.NumberToken;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import java.io.FileDescriptor;
import java.io.Writer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Defines a named mathematical constant that can be included in expressions.
 * Examples of such constants are: Pi, Euler e and i (the imaginary unit).
 *
 */
public class ConstantExpression extends AbstractExpression {

  // <editor-fold defaultstate="collapsed" desc="Fields">
  public Writer writer;
	private FileDescriptor descriptor;
/**
   * The name of the constant.
   */
  private String name;
  /**
   * A string expression that can be interpreted by the Math Expression
   * Evaluator.
   */
  private String machineExpression;
  /**
   * A flag indicating whether this is a string constant or a numeric one.
   */
  private boolean stringConstant;
  private Short shortCache;
  private ByteOrder byteOrder;


  /**
   * Always returns null.
   */
  private ReadOnlyBufferException createError2() 
  {
	
		return null;
	}
  // For serialization //
  /**
   * Restores a constant expression from its serialized parameters.
   *
   * @param params the parameters holding the serialized constant.
   */
  public ConstantExpression(ParamMap params) {
    super(params);
    // All three keys that writeTo stores are checked before any of them is read.
    params.requireKeys("stringConstant", "name", "machineExpression");

    this.stringConstant = params.getBoolean("stringConstant");
    this.name = params.getString("name");
    this.machineExpression = params.getString("machineExpression");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Constructors">

  /**
   * Creates a numeric constant whose machine expression is the string form of
   * the given number.
   *
   * @param type the token type of the constant.
   * @param name the name of the constant.
   * @param text the symbol of the constant.
   * @param number the value of the constant.
   */
  public ConstantExpression(TokenType type, String name, String text, Number number) 
  {
    // The delegated constructor marks the constant as a string one, so this reset must follow it.
    // A null number throws NullPointerException at toString.
    this(type, name, text, number.toString());
    stringConstant = false;
  }

  /**
   * Creates a string constant with the given name, symbol and machine
   * expression.
   *
   * @param type the token type of the constant.
   * @param name the name of the constant.
   * @param symbol the symbol of the constant.
   * @param machineExpression the machine readable representation.
   */
  public ConstantExpression(TokenType type, String name, String symbol, String machineExpression) {
    // The symbol becomes the key through getKey, and it is what compareWith compares.
    super(symbol, type);
    this.name = name;
    this.machineExpression = machineExpression;
    stringConstant = true;
    // Set after super so that 300 replaces the 290 given by AbstractExpression. The ParamMap
    // constructor does not set it.
    precedence = 300;
  }

  /**
   * Creates a new numeric constant expression with the given name and symbol.
   *
   * @param name the name of the constant.
   * @param text the symbol of the constant.
   * @param number the value of the constant.
   */
  public ConstantExpression(String name, String text, double number) {
    // The double is boxed to Double and selects the Number constructor, so 2.0 gives the machine
    // expression "2.0".
    this(TokenType.CONSTANT, name, text, number);
  }
  // </editor-fold>
  // <editor-fold defaultstate="collapsed" desc="Public Method Domain">
  // <editor-fold defaultstate="collapsed" desc="boolean isOperand()">
  /**
   * Answer whether this expression represents an operand.
   *
   * @return true.
   */
  @Override
  public boolean isOperand() {
    return true;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="String describe()">
  /**
   * Show the content as a string.
   *
   * @return the machine expression of the constant.
   */
  @Override
  public String describe() {
    return machineExpression;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="void assign(ExpressionList)">
  /**
   * Constants can't change their content, so this always fails.
   *
   * @param m the content that was to be stored.
   */
  @Override
  public void assign(ExpressionList m)
  {
    // Every assignment throws, so a constant's value changes only through its constructors.
    throw new SerialException("Constant can't change value");
  }
  // </editor-fold>

  
  @Override
  public void writeTo(ParamMap params) {
    super.writeTo(params);
    params.put("stringConstant", stringConstant);
    params.put("name", name);
    params.put("machineExpression", machineExpression);
    // fromSerialized returns a constant only when this tag reads "constant"; any other value makes
    // restoring yield null.
    params.put("tokenClass", "constant");
  }

  // <editor-fold defaultstate="collapsed" desc="Object getValue()">
  /**
   * Get the object stored in the current expression as its value.
   *
   * @return the currently stored object.
   */
  @Override
  public Object getValue() {
    // Each call evaluates again and returns a new ExpressionList.
    return this.evaluate();
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="String getConstantName()">
  /**
   * Get the name of the symbolic constant designated by this expression.
   *
   * @return the name of the constant.
   */
  public String getConstantName() {
    return name;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ExpressionList evaluate()">
  /**
   * Evaluates the constant. A string constant yields a quoted token holding
   * the machine expression. A numeric constant yields a number token; when its
   * value is below 1.0e-17 it is not rationalized and is kept in high
   * precision.
   *
   * @return the expression corresponding to the constant value.
   */
  @Override
  public ExpressionList evaluate() {
    if (isStringConstant()) {
      // A string constant evaluates to its machine text, so createPi() yields a quoted "Pi".
      return new ExpressionList(new MathToken[]{new QuotedToken(machineExpression)});
    }

    // The machine expression must be text that NumberToken can parse.
    NumberToken t = new NumberToken(machineExpression);

    // The comparison is signed, so zero and every negative value also fall below the threshold:
    // -2.5 is kept in high precision and is not rationalized.
    boolean flag = t.doubleValue() < 1.0e-17;
    // values below the threshold are not rationalized
    t.setRationalize(!flag);
    // high precision is used only for values below the threshold
    t.setHighPrecision(flag);
    return new ExpressionList(new MathToken[]{t});
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="boolean isStringConstant()">
  /**
   * Answer whether this is a string constant.
   *
   * @return true if this is a string constant, false otherwise.
   */
  public boolean isStringConstant() {
    return stringConstant;
  }
  // </editor-fold>

public MappedByteBuffer mappedBuffer() 
{
	
	// Always returns null.
	return null;
}
// </editor-fold>
}
