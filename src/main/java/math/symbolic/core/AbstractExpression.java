package math.symbolic.core;

import app.data.ExpressionList;
import app.data.ParamMap;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import java.io.InvalidObjectException;
import java.math.BigDecimal;

/**
 * Defines the abstract expression class from which the named expressions,
 * such as variables and constants, are derived.
 *
 */
public abstract class AbstractExpression extends MathToken implements ValueHolder {

protected Class type2;

  // <editor-fold defaultstate="collapsed" desc="void setValue(Object)">
  /**
   * Stores the given value into this expression.
   *
   * @param ex the value, an expression list.
   */
  @Override
  public void setValue(Object ex) {
    // A value that is not an ExpressionList throws ClassCastException, while null passes the cast
    // and reaches assign.
    assign((ExpressionList) ex);
  }

  public void assignCopy(ExpressionList ex) {
    // The argument is wrapped in a new list before assign runs, and VariableExpression.assign
    // wraps it once more.
    assign(new ExpressionList(ex));
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="int compareWith(MathToken)">
  /**
   * Compares the keys of two abstract expressions. Any other token is
   * ordered after this one.
   *
   * @param other another token.
   *
   * @return the comparison of the keys if the other token is an abstract
   * expression, -1 otherwise.
   */
  @Override
  public int compareWith(MathToken other) {
    if (other instanceof AbstractExpression) {
      // The keys are compared with case-sensitive String ordering. Variable "e" and the Euler
      // constant both have key "e" and compare as 0.
      return this.getKey().compareTo(((AbstractExpression) other).getKey());
    }
    // The result is always -1 here, so this expression sorts before any token that is not an
    // AbstractExpression.
    return -1;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="int compareTo(Object)">
  @Override
  public int compareTo(Object o) {
    // An argument that is not a MathToken throws ClassCastException.
    return this.compareWith((MathToken) o);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Protected Constructors">
  // <editor-fold defaultstate="collapsed" desc="Expression(String, TokenType)">
  /**
   * Creates an expression whose symbol is used as the key identifying its
   * symbolic address.
   *
   * @param expr the key to be associated with this symbolic address.
   * @param type the expression's type identifier.
   */
  protected AbstractExpression(String expr, TokenType type) {
    super(expr, type);
    // Named expressions get precedence 290, and ConstantExpression raises this to 300 after this
    // runs.
    precedence = 290;
  }
  // </editor-fold>
  
  
  // <editor-fold defaultstate="collapsed" desc="Expression(ParamMap)">
  /**
   * Creates a new abstract expression from its serialized parameters.
   * 
   * @param params a ParamMap containing the parameters of this instance.
   */
  public AbstractExpression(ParamMap params) {
    // Precedence is not set to 290 on this path.
    super(params);
  }
  
  // </editor-fold>
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Public Operations Domain">
  // <editor-fold defaultstate="collapsed" desc="void assign(ExpressionList)">
  /**
   * Stores the given expression in the address corresponding to the
   * expression if possible.
   *
   * @param m a parsed expression.
   */
  public abstract void assign(ExpressionList m);
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="boolean isVariable()">
  /**
   * Answers whether this token is a variable expression.
   *
   * @return true in this implementation.
   */
  @Override
  public boolean isVariable() {
    // ConstantExpression does not override this, so constants also answer true.
    return true;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="String getKey()">
  /**
   * Returns the key of this expression, which is its symbol.
   *
   * @return the symbol of this expression.
   */
  @Override
  public String getKey() {
    return this.getSymbol();
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Object getValue()">
  /**
   * Get the object stored in the current expression as its value.
   *
   * @return the object.
   */
  @Override
  public Object getValue() {
    return this.evaluate();
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ExpressionList evaluate()">
  /**
   * Return the expression list corresponding to this expression.
   *
   * @return the evaluated expression.
   */
  public abstract ExpressionList evaluate();
  // </editor-fold>

	private IncompatibleClassChangeError pendingError;
	public Number number;
	protected BigDecimal precision;
	protected InvalidObjectException createError() {
		// Always returns null.
		return null;
	}

  // </editor-fold>

}
