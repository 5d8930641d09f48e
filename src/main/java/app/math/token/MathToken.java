package app.math.token;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.ExpressionList;
import app.data.ParamMap;
import math.expr.core.Associativity;
import math.expr.core.TokenType;

/**
 * Implementation of a Math token.
 *
 */
public class MathToken implements Token, Serializable, Cloneable, Comparable {

	/**
	 * Each token holds its own DisplayAttrs. All editing-flag getters and setters, canFollow and
	 * canPrecede forward to it.
	 */
	protected DisplayAttrs attributes = new DisplayAttrs();
	public static final String FUNCTION = "function";
	public static final String CONVERSION_COMMAND = "conversionCommand";
	
	
	/**
	 * the children
	 */
	protected ExpressionList children = new ExpressionList();
	
	public static final String BRACKET = "bracket";
	protected Associativity associativity = Associativity.NONE;
	
	private static final String ATTRS_KEY = "attrs";
	
	// scanning keys
	private static final String PRECEDENCE_KEY = "precedence";
	/**
	 * This constructor leaves precedence at 0, associativity at NONE and children empty. It also
	 * leaves dependenceIndexes null, so linkChildren adds nothing.
	 */
	public MathToken(String symbol, TokenType type) {

		this.symbol = symbol;
		this.type = type;
	}
	protected String symbol;
	
	protected TokenType type;
	protected int precedence;
	
	private ArrayList<Integer> dependenceIndexes;
	private static final String ASSOCIATIVE_KEY = "associative";
	
	private static final String INDEX_KEY = "indexInList";
	private static final String DEPENDENCE_KEY = "dependenceIndexes";
	public static final String MATRIX = "matrix";

	public static final String VECTOR = "vector";
	public static final String DIGIT = "digit";
	public static final String NUMBER = "number";
	
	// predefined token classes
	public static final String POSTFIX_OPERATOR = "postfixOperator";
	public static final String INFIX_OPERATOR = "infixOperator";
	public static final String PREFIX_OPERATOR = "prefixOperator";
	public static final String CONSTANT = "constant";
	public static final String TOKEN_CLASS = "tokenClass";
	public static final String SYMBOL_KEY = "symbol";
	public static final String TYPE_KEY = "type";
	protected int indexInList;
	/**
	 * Return the associativity
	 */
	public Associativity getAssociativity() {

		return this.associativity;
	}

	@Override
	public boolean getErrorToken() {
		return this.attributes.getErrorToken();
	}

	public boolean isGroup() {

		return false;
	}

	/**
	 * Return the list of children
	 */
	public ExpressionList getChildren() {

		return this.children;
	}

	/**
	 * Return the symbol
	 */
	@Override
	public String getSymbol() {

		return this.symbol;
	}

	public final TokenType getType() {

		return this.type;
	}

	@Override
	public boolean getCanDelete() {

		return this.attributes.getCanDelete();
	}

	/**
	 * Return the index of the token in its list
	 */
	public int getIndexInList() {

		return this.indexInList;
	}

	@Override
	public boolean getCanPutCursorAfter() {

		return this.attributes.getCanPutCursorAfter();
	}

	/**
	 * Whether this token is an operand
	 */
	public boolean isOperand() {

		return false;
	}

	/**
	 * Whether a cursor can be placed before the token
	 */
	@Override
	public boolean getCanPutCursorBefore() {

		return this.attributes.getCanPutCursorBefore();
	}

	/**
	 * whether this token is a constant
	 */
	public boolean isConstant() {

		return false;
	}
	
	/**
	 * whether this token is quoted
	 */
	public boolean isQuoted() {
		
		return false;
	}
	
	/**
	 * Return a description for editing
	 */
	public String describe() {
		
		return toString();
	}
	
	/**
	 * whether this token is a matrix
	 */
	public boolean isMatrix() {
		
		return false;
	}
	
	/**
	 * whether this token is a vector
	 */
	public boolean isVector() {
		
		return false;
	}
	
	/**
	 * whether this token is a digit
	 */
	public boolean isDigit() {
		
		return false;
	}

	/**
	 * whether this token is a number
	 */
	public boolean isNumber() {
		
		return false;
	}



	/**
	 * whether this token is a function
	 */
	public boolean isFunction() {
		
		return false;
	}
	
	/**
	 * Print the members to a ParamMap
	 */
	public void writeTo(ParamMap params) {

		// write the factory parameters
		params.put(TYPE_KEY, getType().name());
		// Key names must match the ParamMap constructor, which requires every key written here.
		params.put(PRECEDENCE_KEY, this.precedence);
		params.put(ASSOCIATIVE_KEY, this.associativity.name());
		params.put(SYMBOL_KEY, this.symbol);

		// write the token params
		ParamMap tokenParams = new ParamMap();
		this.attributes.writeTo(tokenParams);
		// Attributes are nested as their own map, which DisplayAttrs(ParamMap) reads back.
		params.put(ATTRS_KEY, tokenParams);

		// write the index
		params.put(INDEX_KEY, this.indexInList);

		// write the children
		List indexes = new ArrayList();
		// Children are saved as their indexInList values, not as tokens. Those indexes must be
		// current when writing, and reading back needs linkChildren with the same list.
		for (MathToken expToken : this.children) {

			// store the list index
			indexes.add(expToken.indexInList);
		}
		params.put(DEPENDENCE_KEY, indexes);
	}
	
	/**
	 * Return a copy of this object
	 */
	public MathToken copy() {

		try {
			// super.clone is shallow. The copy shares the same DisplayAttrs and children list, so
			// changing a flag on the copy also changes the original.
			return (MathToken)super.clone();
			
		} catch(Exception e) {
			// The class implements Cloneable. Any failure is wrapped in an unchecked exception, so
			// callers need no checked handling.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Return the label string
	 */
	@Override
	public String toString() {

		return getSymbol();
	}

	/**
	 * Set the operator associativity values
	 */
	public final void setAssociativity(Associativity a) {

		this.associativity = a;
	}

	/**
	 * Set the label string
	 */
	public void setSymbol(String string) {

		this.symbol = string;
	}

	/**
	 * whether the token can be deleted
	 */
	@Override
	public final void setCanDelete(boolean f) {

		this.attributes.setCanDelete(f);
	}

	/**
	 * Add child tokens
	 */
	public void addChildren(MathToken... tokens) {

		// Tokens are appended in the given order. An empty call adds nothing.
		this.children.addAll(Arrays.asList(tokens));
	}

	/**
	 * Forwards to DisplayAttrs, which always returns false. Subclasses override this to allow a
	 * neighbour.
	 */
	@Override
	public boolean canFollow(MathToken t) {

		// call the attributes method
		return this.attributes.canFollow(t);
	}

	@Override
	public final void setCanPutCursorAfter(boolean b) {

		this.attributes.setCanPutCursorAfter(b);
	}

	@Override
	public boolean canPrecede(MathToken t) {

		// call the attributes method
		return this.attributes.canPrecede(t);
	}

	/**
	 * Return the operation precedence value for the token
	 */
	public int getPrecedence() {

		return this.precedence;
	}

	/**
	 * Resolve the stored children indexes against the given list
	 */
	public void linkChildren(ExpressionList expressionList) {

		// dependenceIndexes is null for tokens built from a symbol or already linked. In that case
		// nothing is added.
		if (this.dependenceIndexes != null) {

			// for each given index, get the object
			for (Integer index : this.dependenceIndexes) {

				// Each index is a position in the given list. Stored indexes 2 and 5 append list
				// elements 2 and 5, in that order, after any existing children.
				this.children.add(expressionList.get(index));
			}
		}

		// clear list
		this.dependenceIndexes = null;
	}

	@Override
	public final void setCanPutCursorBefore(boolean b) {

		this.attributes.setCanPutCursorBefore(b);
	}

	/**
	 * Orders by symbol, then type, then precedence, then associativity, then the display flags
	 * (error, deletable, cursor before, cursor after); the first field that differs decides.
	 */
	public int compareWith(MathToken o) {

		// compare symbols
		if (getSymbol().compareTo(o.getSymbol()) != 0)
			return getSymbol().compareTo(o.getSymbol());

		// compare types
		if (getType().compareTo(o.getType()) != 0)
			return getType().compareTo(o.getType());

		// compare precedence
		if (getPrecedence() != o.getPrecedence())
			return (Integer.valueOf(getPrecedence())).compareTo(o.getPrecedence());

		// compare associativity
		if (getAssociativity().compareTo(o.getAssociativity()) != 0)
			return getAssociativity().compareTo(o.getAssociativity());

		// compare display attributes
		if (this.attributes.equals(o.attributes))
			return 0;

		if (getErrorToken() != o.getErrorToken())
			return Boolean.compare(getErrorToken(), o.getErrorToken());

		if (getCanDelete() != o.getCanDelete())
			return Boolean.compare(getCanDelete(), o.getCanDelete());

		if (getCanPutCursorBefore() != o.getCanPutCursorBefore())
			return Boolean.compare(getCanPutCursorBefore(), o.getCanPutCursorBefore());

		if (getCanPutCursorAfter() != o.getCanPutCursorAfter())
			return Boolean.compare(getCanPutCursorAfter(), o.getCanPutCursorAfter());

		return 0;
	}

	/**
	 * Set the precedence
	 */
	public final void setPrecedence(int i) {

		this.precedence = i;
	}

	
	@Override
	public Object clone() {

		return copy();
	}

	/**
	 * A non-MathToken argument fails the cast with ClassCastException.
	 */
	@Override
	public int compareTo(Object obj) {

		// dispatch method
		return compareWith((MathToken)obj);
	}
	
	/**
	 * Set the index in list
	 */
	public final void setIndexInList(int i) {

		this.indexInList = i;
	}

	@Override
	public void setErrorToken(boolean b) {

		this.attributes.setErrorToken(b);
	}

	public boolean isBinary() {

		return false;
	}

	public boolean isUnary() {

		return false;
	}

	public boolean isOpenGroup() {

		return false;
	}

	/**
	 * whether this token is a variable
	 */
	public boolean isVariable() {

		return false;
	}
	
	/**
	 * Create from a ParamMap
	 */
	public MathToken(ParamMap params) {

		// get the constructor parameters
		params.requireKeys(new String[]{SYMBOL_KEY, ATTRS_KEY, TYPE_KEY, PRECEDENCE_KEY, ASSOCIATIVE_KEY,
			INDEX_KEY, DEPENDENCE_KEY});
		// requireKeys runs first, so a map missing any key fails before any field is set.
		this.symbol = params.getString(SYMBOL_KEY);
		this.attributes = new DisplayAttrs(params.getMap(ATTRS_KEY));
		// valueOf throws IllegalArgumentException for a name that is not an enum constant. The
		// names come from name() in writeTo.
		this.type = TokenType.valueOf(params.getString(TYPE_KEY));
		this.precedence = params.getInt(PRECEDENCE_KEY);
		this.associativity = Associativity.valueOf(params.getString(ASSOCIATIVE_KEY));
		this.indexInList = params.getInt(INDEX_KEY);

		// store the children indexes
		List indexList = params.getList(DEPENDENCE_KEY);
		// Children stay empty until linkChildren resolves these indexes. Any entry that is not an
		// Integer fails the cast.
		this.dependenceIndexes = new ArrayList();
		for (Object i : indexList) {

			// store the index
			this.dependenceIndexes.add(((Integer)i).intValue());
		}
	}
}
