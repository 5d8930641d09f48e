package math.symbolic.core;

import app.data.ParamMap;
import math.expr.core.TokenType;
import java.io.LineNumberReader;

/**
 * Creates the named mathematical constants that can be included in
 * expressions, such as Pi, Euler's e and i (the imaginary unit).
 *
 */
public class ConstantFactory {

 private System system;
/**
 * The constructor is private and every factory is static, so this class is never instantiated.
 */
private ConstantFactory()
{
}

  // <editor-fold defaultstate="collapsed" desc="Factories">
  // <editor-fold defaultstate="collapsed" desc="Const False Expression()">
  /**
   * Creates a new false constant expression.
   *
   * @return the created expression.
   */
  public static ConstantExpression createFalse() {
    // Each call builds a new instance through the String constructor, so the constant is a string
    // constant and evaluates to a quoted token.
    return new ConstantExpression(TokenType.CONST_FALSE, "False", "False", "False");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ConstantExpression Of-Name(String)">
  /**
   * Creates a new constant expression that uses the given name as its name,
   * symbol and machine expression.
   *
   * @param name the name of the symbol that designates the constant.
   *
   * @return the created constant expression.
   */
  public static ConstantExpression ofName(String name) {
    // The name serves as name, symbol and machine expression, so the key is the name itself:
    // ofName("g") has key "g".
    return new ConstantExpression(TokenType.CONSTANT, name, name, name);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ConstantExpression Of-Name-And-Text(String, String)">
  /**
   * Creates a new constant expression for the constant with the given name and
   * machine expression. The name is also used as the symbol of the constant.
   *
   * @param name the name of the constant symbol.
   * @param text the machine expression of the constant.
   *
   * @return the constant expression corresponding to the given parameters.
   */
  public static ConstantExpression ofNameAndText(String name, String text) {
    return new ConstantExpression(TokenType.CONSTANT, name, name, text);
  }
  // </editor-fold>

 /**
  * Restores a constant expression from its serialized parameters.
  *
  * @return the constant expression, or null if the parameters don't describe a constant.
  */
 public static ConstantExpression fromSerialized(TokenType type, ParamMap params) 
 {
	 String tag = params.getString("tokenClass");
	 // The tag is tested for null first, so a map without "tokenClass" yields null instead of
	 // throwing. The type argument is not consulted; only the tag decides.
	 if ((tag != null) && (tag.equals("constant"))) 
	 {
		 // The map must also hold the "stringConstant", "name" and "machineExpression" keys that
		 // writeTo stores.
		 return new ConstantExpression(params);
	 }
	return null;
}
  // <editor-fold defaultstate="collapsed" desc="Const True Expression()">
  /**
   * Creates a new true constant expression.
   *
   * @return the created expression.
   */
  public static ConstantExpression createTrue() {
    return new ConstantExpression(TokenType.CONST_TRUE, "True", "True", "True");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Indeterminate Constant Expression()">
  /**
   * Defines an expression that represents the mathematical constant
   * Indeterminate.
   *
   * @return the Indeterminate constant expression.
   */
  public static ConstantExpression createIndeterminate() {
    return new ConstantExpression(TokenType.CONST_INDETERMINATE, "Indeterminate", "Indeterminate",
            "Indeterminate");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Pi Constant Expression()">
  /**
   * Creates a constant expression representing the mathematical constant Pi.
   *
   * @return an expression representing Pi.
   */
  public static ConstantExpression createPi() {
    return new ConstantExpression(TokenType.CONST_PI, "Pi", "\u03C0", "Pi");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Infinity Constant Expression()">
  /**
   * Defines an expression that represents the mathematical constant Infinity.
   *
   * @return the infinity constant expression.
   */
  public static ConstantExpression createInfinity() {
    return new ConstantExpression(TokenType.CONST_INFINITY, "Infinity", "\u221E", "Infinity");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Complex Infinity Constant Expression()">
  /**
   * Defines an expression that represents the mathematical constant
   * ComplexInfinity.
   *
   * @return the complex infinity constant expression.
   */
  public static ConstantExpression createComplexInfinity() {
    return new ConstantExpression(TokenType.CONST_COMPLEX_INFINITY, "Complex Infinity", "\u221E",
            "ComplexInfinity");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Euler Constant Expression()">
  /**
   * Creates a constant expression that represents Euler's number.
   *
   * @return the Euler's number expression.
   */
  public static ConstantExpression createEuler() {
    // The key "e" equals the key of variable "e", so compareWith puts this constant on a par with
    // that variable. The machine expression is the uppercase "E".
    return new ConstantExpression(TokenType.CONST_E, "Euler", "e", "E");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Imaginary Constant Expression()">
  /**
   * Creates a constant that defines the imaginary unit of the complex
   * mathematical system.
   *
   * @return an expression representing the imaginary unit of the complex number
   * system.
   */
  public static ConstantExpression createImaginary() {
    // The symbol is lowercase "i" and the machine expression is uppercase "I".
    return new ConstantExpression(TokenType.CONST_I, "Imaginary", "i", "I");
  }
  // </editor-fold>

  public LineNumberReader getReader() {
		// Always returns null.
		return null;
	}

  // </editor-fold>

}
