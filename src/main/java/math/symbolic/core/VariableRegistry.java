package math.symbolic.core;

import app.data.ExpressionList;
import app.data.ParamMap;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import java.io.FileDescriptor;
import java.io.FilterWriter;
import java.io.LineNumberReader;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Represents the variables that can be included in mathematical expressions,
 * such as x, y, z, and keeps their values in a shared registry.
 *
 */
public class VariableRegistry implements Serializable {

  private Runtime runtime;
protected IllegalThreadStateException lastState;
protected InstantiationError fallbackError;
  /**
   * A variable keeps no value of its own. Its value lives in the shared static map under its
   * symbol, so every instance with the same name sees the same value.
   */
  private static class VariableExpression extends AbstractExpression {

    private FileDescriptor descriptor;

    protected IncompatibleClassChangeError linkageError;

        protected LineNumberReader getReader() 
        {
		    
			// Always returns null.
			return null;
		}

public MappedByteBuffer buffer;

    // <editor-fold defaultstate="collapsed" desc="Constructors">
    // <editor-fold defaultstate="collapsed" desc="Variable Expression(ParamMap)">
    /**
     * Creates a new variable expression from the parameters in the given
     * parameter map.
     *
     * @param params a parameter map that encodes the expression.
     */
    VariableExpression(ParamMap params) {
      // Only the token state is restored here; the value is read from the shared map under the
      // restored symbol.
      super(params);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Variable Expression(name)">
    /**
     * Creates a variable expression identified by the given name.
     *
     * @param name the key identifying the location of the expression.
     */
    VariableExpression(String name) {
      // The name becomes the symbol and therefore the key in the shared map.
      super(name, TokenType.EXPR_VARIABLE);
      
    }
    // </editor-fold>
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public Method Domain">
    // <editor-fold defaultstate="collapsed" desc="void assign(ExpressionList)">
    /**
     * Stores a copy of the given expression under the symbol of this variable.
     *
     * @param m the expression to store.
     */
    @Override
    public void assign(ExpressionList m) {
      // This writes to the shared map and replaces the value for every instance with the same
      // symbol.
      storeVariable(symbol, new ExpressionList(m));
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
     * Looks up the value of this variable in the registry. When no value is
     * stored yet, an empty expression is stored and returned.
     *
     * @return the evaluated expression as an expression list.
     */
    @Override
    public ExpressionList evaluate() {
      // A null result means either that no key exists or that null was stored under it.
      ExpressionList s = VariableRegistry.lookupValue(this.getKey());

      if (s == null) {
        s = ExpressionList.empty();
        // After this the key exists in the map and shows up in entries(). The list returned is the
        // empty list itself, not the new list held in the map.
        this.assign(s);
      }
      return s;
    }
    // </editor-fold>

    // </editor-fold>

  }
// <editor-fold defaultstate="collapsed" desc="Public Constants">

    public static final String VARIABLE_A = "a";
    public static final String VARIABLE_B = "b";
    public static final String VARIABLE_C = "c";
    public static final String VARIABLE_D = "d";
    public static final String VARIABLE_E = "e";
    public static final String VARIABLE_F = "f";
    public static final String VARIABLE_M = "m";
    public static final String VARIABLE_R = "r";
    public static final String VARIABLE_S = "s";
    public static final String VARIABLE_T = "t";
    public static final String VARIABLE_U = "u";
    public static final String VARIABLE_V = "v";
    public static final String VARIABLE_X = "x";
    public static final String VARIABLE_Y = "y";
    public static final String VARIABLE_Z = "z";
  // Some default variables that can be of use to the application //
  public static final String ANS_KEY = "Ans";
  public static final String PREV_ANS_KEY = "PreAns";

// </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Static Members">
  // The values of the variables, keyed by variable name //
  private static final HashMap<String, ExpressionList> variables = new HashMap<>();

// The names of the predefined variables.
  public static final String[] VARIABLE_NAMES;
  static {
    // There are 17 names: the 15 single-letter ones in order, then Ans and PreAns.
    String[] n = {VARIABLE_A, VARIABLE_B, VARIABLE_C, VARIABLE_D, VARIABLE_E, VARIABLE_F, VARIABLE_M,
      VARIABLE_R, VARIABLE_S, VARIABLE_T, VARIABLE_U, VARIABLE_V, VARIABLE_X, VARIABLE_Y, VARIABLE_Z,
      ANS_KEY, PREV_ANS_KEY};
    VARIABLE_NAMES = n;
  }

  /**
   * Everything is static, so no instance is created here.
   */
  private VariableRegistry() {
  }

  /**
   * Creates a new math expression from the parameters in the given map,
   * depending on the token type.
   *
   * @param serialType the token type of the new expression.
   * @param paramMap the map that was read from the physical storage.
   *
   * @return the created expression or null if the expression can't be created
   * from the given type.
   */
  public static MathToken createExpression(TokenType serialType, ParamMap paramMap) {
    // A null serialType throws NullPointerException at the switch. Every type except EXPR_VARIABLE
    // yields null.
    switch (serialType) {
      case  EXPR_VARIABLE:
          return new VariableExpression(paramMap); 
      default:
          return null;
    }
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableA()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'a'.
   *
   * @return a math expression with symbolic content.
   */
  public static AbstractExpression variableA() {
    // Each call returns a new expression object that is bound to the shared value of "a".
    return VariableRegistry.getVariable("a");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression getVariable(String)">
  /**
   * Get the variable expression identified by the given name. If a value is
   * already stored under the name, it is assigned to the new expression.
   *
   * @param key the symbolic address as a name.
   *
   * @return  the symbolic expression representing the key.
   */
  public static AbstractExpression getVariable(String key) {
    // Every call creates a new instance; identity between two calls for the same key is never
    // kept.
    VariableExpression e = new VariableExpression(key);
    ExpressionList ex = variables.get(key);
    if (ex != null) {
      // This replaces the stored list with a new ExpressionList built from it. After
      // storeVariable("x", L), a later getVariable("x") leaves a new list wrapping L in the map
      // rather than L.
      e.assign(ex);
    }
    return e;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="void shiftAnswer(ExpressionList)">
  /**
   * Moves the current value of Ans to PreAns and stores the given expression
   * in Ans.
   *
   * @param m the new expression whose value is to be assigned to the Ans
   * variable.
   */
  public static void shiftAnswer(ExpressionList m) {
    // Move the last answer to PreAns //
    getPreAns().assign(getAns().evaluate());
    // store the parameter to the new Ans variable//
    getAns().assign(m);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="void storeVariable(String, ExpressionList)">
  /**
   * Stores the given value under the given name, replacing any previous value.
   *
   * @param varName the name of the variable.
   * @param ctx the value to store.
   */
  public static void storeVariable(String varName, ExpressionList ctx) {
    // Null is accepted, because HashMap allows it; the variable then reads as unset and evaluate
    // replaces it with an empty list.
    variables.put(varName, ctx);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="boolean isKnownVariable(AbstractExpression)">
  /**
   * Answers whether the given expression corresponds to a known variable. The
   * known variables are a,b,c,d,e,f,m,r,s,t,u,v,x,y and z.
   *
   * @param v an expression that is to be tested.
   *
   * @return true if the expression v is a variable with one of the known names.
   */
  public static boolean isKnownVariable(AbstractExpression v) {
    // Constants and other tokens are never known variables, even when their symbol is a single
    // letter such as "e".
    if (!(v instanceof VariableExpression)) {
      return false;
    }

    String key = v.getKey();
    // Ans and PreAns are missing from these cases, so they answer false even though VARIABLE_NAMES
    // lists them.
    switch (key) {
      case  VARIABLE_A:
      case  VARIABLE_B:
      case  VARIABLE_C:
      case  VARIABLE_D:
      case  VARIABLE_E:
      case  VARIABLE_F:
      case  VARIABLE_M:
      case  VARIABLE_R:
      case  VARIABLE_S:
      case  VARIABLE_T:
      case  VARIABLE_U:
      case  VARIABLE_V:
      case  VARIABLE_X:
      case  VARIABLE_Y:
      case  VARIABLE_Z: return true;
    }
    return false;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ExpressionList lookupValue(String)">
  /**
   * Retrieve the expression stored under the given key.
   *
   * @param key the key identifying the location to retrieve.
   *
   * @return the stored expression, or null if nothing is stored under the key.
   */
  public static ExpressionList lookupValue(String key) {
    // Returns null both for an absent key and for a key stored with null.
    return variables.get(key);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableB()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'b'.
   *
   * @return a math expression with symbolic content.
   */
  public static AbstractExpression variableB() {
    return VariableRegistry.getVariable("b");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableC()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'c'.
   *
   * @return a math expression with symbolic content.
   */
  public static AbstractExpression variableC() {
    return VariableRegistry.getVariable("c");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableD()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'd'.
   *
   * @return the math expression whose symbol has the value d.
   */
  public static AbstractExpression variableD() {
    return VariableRegistry.getVariable("d");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableE()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'e'.
   *
   * @return the math expression whose symbol has the value e.
   */
  public static AbstractExpression variableE() {
    return VariableRegistry.getVariable("e");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableF()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'f'.
   *
   * @return the math expression whose symbol has the value f.
   */
  public static AbstractExpression variableF() {
    return VariableRegistry.getVariable("f");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableM()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'm'.
   *
   * @return The symbolic expression representing m.
   */
  public static AbstractExpression variableM() {
    return VariableRegistry.getVariable("m");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableX()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'x'.
   *
   * @return the math expression whose symbol has the value x.
   */
  public static AbstractExpression variableX() {
    return VariableRegistry.getVariable("x");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableY()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'y'.
   *
   * @return the math expression whose symbol has the value y.
   */
  public static AbstractExpression variableY() {
    return VariableRegistry.getVariable("y");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression variableZ()">
  /**
   * Get the symbolic expression corresponding to the named symbol 'z'.
   *
   * @return the math expression whose symbol has the value z.
   */
  public static AbstractExpression variableZ() {
    return VariableRegistry.getVariable("z");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression getAns()">
  /**
   * Get the last answer variable that can be used to recall the last parsed
   * expression.
   *
   * @return a symbolic expression.
   */
  public static AbstractExpression getAns() {
    // Get the expression locator indexed by the name 'Ans' //
    AbstractExpression e = VariableRegistry.getVariable(ANS_KEY);
    // If 'Ans' holds nothing yet, store zero in it //
    if (e.evaluate().isEmpty()) {
      // Reached both when Ans was never set (evaluate has just stored an empty list) and when it
      // was set to an empty list; either way Ans ends up holding zero.
      e.assign(ExpressionList.ZERO.duplicate());
    }
    return e;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="AbstractExpression getPreAns()">
  /**
   * Get the previous answer variable.
   *
   * @return a symbolic expression.
   */
  public static AbstractExpression getPreAns() {
    // Get the expression locator indexed by the name 'PreAns' //
    AbstractExpression e = VariableRegistry.getVariable(PREV_ANS_KEY);
    // If 'PreAns' holds nothing yet, store zero in it //
    if (e.evaluate().isEmpty()) {
      // As with Ans, an unset or empty PreAns is turned into zero before it is returned.
      e.assign(ExpressionList.ZERO.duplicate());
    }
    return e;
  }
// </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Set<Map.Entry<String, ExpressionList>> entries()">
  /**
   * Get the entry set of all the registered variables.
   *
   * @return the set of the values stored with a string key in the hash map
   * table.
   */
  public static Set<Map.Entry<String, ExpressionList>> entries() {
    // This is a live view of the shared map, so removing an entry here removes the variable
    // itself.
    return variables.entrySet();
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="void resetVariables()">
  /**
   * Assigns an empty expression to every registered variable.
   */
  public static void resetVariables() {
    // Only keys already in the map are reset; named variables that were never touched stay absent.
    for (Map.Entry<String, ExpressionList> v : entries()) {
      // Each assign puts under an existing key, which does not change the map's structure, so this
      // iteration does not throw ConcurrentModificationException.
      getVariable(v.getKey()).assign(ExpressionList.empty());
    }
  }

private FilterWriter createWriter() {
	
		// Always returns null.
		return null;
	}
// </editor-fold>

protected BigInteger bigIntegerValue() 
{
	
		// Always returns null.
		return null;
}
protected IndexOutOfBoundsException createIndexError()
 {
	
		// Always returns null.
		return null;
	}
}
