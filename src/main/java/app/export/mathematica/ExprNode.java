/*
 * Models an expression tree for export, where each node holds a token as its value plus an ordered
 * child list with parent back-links. The insert and add methods wire those back-links. The require
 * methods check the shape of a node's arguments and throw token errors. The decimal checks and the
 * flag reset walk subtrees depth-first. compareWith gives a structural ordering used by compareTo.
 * The is-node predicates classify nodes by their runtime subclass rather than by token type.
 */
package app.export.mathematica;

import app.calc.operator.BaseOperator;
import app.calc.operator.OperatorFactory2;
import app.calc.token.NumberToken;
import app.math.token.MathToken;
import eval.config.EvaluateConfig;
import eval.error.token.ArgumentCountException;
import eval.error.token.TokenException;
import math.expr.core.TokenType;

import java.math.RoundingMode;
import java.util.ArrayList;

public class ExprNode<E extends MathToken> implements Exportable, Comparable {
  protected final E value;
  protected ExprNode<? extends MathToken> parent;
  protected final ArrayList<ExprNode<? extends MathToken>> children;


  public ExprNode(E value) {
    children = new ArrayList<>();
    this.value = value;
  }

  /**
   * Returns a new division node with this as its first child (numerator) and other as its second;
   * the int and rounding arguments do not affect the result.
   */
  public ExprNode combine(ExprNode other, int counter, RoundingMode modulus) {
    BinaryOperatorExporter result = new BinaryOperatorExporter(OperatorFactory2.divideOperator());
    result.addChild(this);
    result.addChild(other);
    return result;
  }

  /**
   * Joins child values from startIndex to the end with commas, with no trailing comma because the
   * check uses the full size; children [a,b,c] from index 1 give "b,c", and a startIndex at or
   * past the size gives "".
   */
  public String childrenToString(
      int startIndex,
      EvaluateConfig config) {
    StringBuilder sb = new StringBuilder();
    int length = children.size();
    for (int i = startIndex; i < length; i++) {
      ExprNode<? extends MathToken> child = children.get(i);
      sb.append(child.valueToString(config));
      if (i != length - 1) {
        sb.append(",");
      }
    }
    return sb.toString();
  }

  @Override
  public String valueToString(EvaluateConfig config) {
    return value.toString();
  }


  public void removeChild(int index) {
    children.remove(index);
  }

  public void insertChild(
      int index,
      ExprNode<? extends MathToken> child) {
    // The child's parent link is set only after it is stored, so the tree and the back-link stay
    // consistent.
    children.add(index, child);
    child.parent = this;
  }

  public void addChild(ExprNode<? extends MathToken> child) {
    children.add(child);
    child.parent = this;
  }

  public void addChildren(ArrayList<ExprNode<E>> list) {
    int size = list.size();
    for (int index = 0; index < size; index++) {
      ExprNode<E> object = list.get(index);
      addChild(object);
    }
  }

  /**
   * Throws TokenException with code 1 when the child at index is not a variable; an index outside
   * the list fails first inside ArrayList.get.
   */
  protected final void requireVariable(
      int index) {
    ExprNode<? extends MathToken> leaf = getChildren().get(index);
    if (!leaf.getValue().isVariable()) {
      throw new TokenException(
          1,
          "Variable ERROR",
          leaf.getValue()
      );
    }
  }



  public void setParent(
      ExprNode<? extends MathToken> mathTokenExprNode) {
    this.parent = mathTokenExprNode;
  }



  public boolean isLocked(EvaluateConfig config) {
    return false;
  }



  /**
   * Same pattern as requireVariable, but with code 2, and it demands an opening group token at
   * index.
   */
  protected final void requireBrackets(int index) {
    ExprNode<? extends MathToken> child = getChildren().get(index);
    if (!child.getValue().isOpenGroup()) {
      throw new TokenException(2,
              "Argument error, { } expected",
              child.getValue());
    }
  }





  // Also treats fractions and divisions as non-integer results
  protected boolean containsDecimal(
      ExprNode<? extends MathToken> input) {
    // A number literal counts as decimal if its text has '.', 'e' or 'E', so "2.5" and "1e3" match
    // while "12" does not; the search stops at the first match found depth-first.
    if (input instanceof NumberExporter) {
      NumberToken numberToken = (NumberToken) input.getValue();
      String number = numberToken.getValue();
      if (number.contains(".")
          || number.contains("e")
          || number.contains("E")) {
        return true;
      }
    }
    if (input instanceof BinaryOperatorExporter) {
      MathToken value = input.getValue();
      if (value.getType() == TokenType.OPERATOR_FRACTION
          || value.getType() == TokenType.OPERATOR_DIV) {
        return true;
      }
    }
    for (ExprNode<? extends MathToken> child : input.getChildren()) {
      boolean result = containsDecimal(child);
      if (result) {
        return true;
      }
    }
    return false;
  }







  /**
   * Any argument that is not an ExprNode fails the cast with ClassCastException.
   */
  @Override
  public int compareTo(Object o) {
    return compareWith((ExprNode<? extends MathToken>) o);
  }

  public boolean isFixed(
      EvaluateConfig config) {
    return false;
  }



  public String toStringFrom(EvaluateConfig config) {
    return childrenToString(0, config);
  }

  public ArrayList<ExprNode<? extends MathToken>> getChildren() {
    return children;
  }

  protected final void expandChild(int index) {
    // The cast runs before requireBrackets, so a child of another node type fails with
    // ClassCastException rather than the bracket error; every child of the bracket node must then
    // be a variable.
    FunctionNodeFormatter child = (FunctionNodeFormatter) getChildren().get(index);
    requireBrackets(index);
    ArrayList<ExprNode<? extends MathToken>> terms = child.getChildren();
    for (int i = 0; i < terms.size(); i++) {
      child.requireVariable(i);
    }
  }

  /**
   * Like containsDecimal, but without the division and fraction rule, so a division of 1 by 2
   * gives false here and true there.
   */
  protected boolean hasDecimal(
      ExprNode<? extends MathToken> input) {
    if (input instanceof NumberExporter) {
      NumberToken numberToken = (NumberToken) input.getValue();
      String number = numberToken.getValue();
      if (number.contains(".")
          || number.contains("e")
          || number.contains("E")) {
        return true;
      }
    }
    for (ExprNode<? extends MathToken> child : input.getChildren()) {
      boolean result = hasDecimal(child);
      if (result) {
        return true;
      }
    }
    return false;
  }

  public int childCount() {
    return children.size();
  }

  protected final void requireChildCount(int requiredCount) {
    int size = children.size();
    if (size != requiredCount) {
      // The exception carries this node's token, the expected count and the actual count, e.g. 2
      // expected and 3 found.
      throw new ArgumentCountException(
          this.value, requiredCount, size);
    }
  }

  protected void resetNumberFlags(
      ExprNode<? extends MathToken> input) {
    // Clears the rationalize flag on every NumberToken in the subtree, including the input node
    // itself.
    MathToken value = input.getValue();
    if (value instanceof NumberToken) {
      NumberToken numberToken = (NumberToken) value;
      numberToken.setRationalize(false);
    }
    for (ExprNode<? extends MathToken> child : input.getChildren()) {
      resetNumberFlags(child);
    }
  }

  public ExprNode combineWithFraction(ExprNode next) {
    // Multiplication counterpart of combine: this becomes the first factor and next the second.
    BinaryOperatorExporter result = new BinaryOperatorExporter(OperatorFactory2.multiplyOperator());
    result.addChild(this);
    result.addChild(next);
    return result;
  }

  public E getValue() {
    return value;
  }

  public int compareWith(ExprNode<? extends MathToken> other) {
    // Ordering is by token value first, then by child count (2 children sort before 3), then by
    // children pairwise from the left, with the first non-zero result deciding.
    if (value.compareWith(other.value) != 0) {
      return value.compareWith(other.value);
    }
    if (children.size() != other.children.size()) {
      return ((Integer) children.size()).compareTo(other.children.size());
    }
    for (int index = 0; index < children.size(); index++) {
      ExprNode child = children.get(index);
      ExprNode otherChild = (ExprNode) other.children.get(index);
      if (child.compareWith(otherChild) != 0) {
        return child.compareWith(otherChild);
      }
    }
    return 0;
  }

  public ExprNode<? extends MathToken> getParent() {
    return parent;
  }

  public int getPrecedence() {
    return value.getPrecedence();
  }

  public ExprNode<? extends MathToken> getFirstChild() {
    // Throws IndexOutOfBoundsException when the node has no children; getSecondChild and
    // getSecondValue need at least two.
    return this.children.get(0);
  }

  public ExprNode<? extends MathToken> getSecondChild() {
    return this.children.get(1);
  }

  public MathToken getFirstValue() {
    return this.children.get(0).getValue();
  }

  public E getNode() {
    return value;
  }

  public MathToken getSecondValue() {
    return this.children.get(1).getValue();
  }



  protected BaseOperator getFieldValue() {
    // The cast fails with ClassCastException when the value is not a BaseOperator.
    return (BaseOperator) value;
  }





  protected boolean hasTwoChildren() {
    return this.children.size() == 2;
  }

  public boolean isNumberNode() {
    // These predicates test the node's subclass, so their names describe the exporter type rather
    // than the token's own type.
    return this instanceof NumberExporter;
  }

  public boolean isTerminal() {
    return false;
  }

  public boolean isBracketNode() {
    return this instanceof FunctionNodeFormatter;
  }

  public boolean isDivisionNode() {
    return this instanceof BinaryOperatorExporter;
  }

  public boolean isMatrixNode() {
    return this instanceof FunctionCallExporter;
  }

  public boolean isSymbolNode() {
    return this instanceof UnaryOperatorExporter;
  }



  public boolean hasChildren() {
    return this.children.size() > 0;
  }

  public boolean isList() {
    return this.value.getType() == TokenType.FUN_LIST;
  }
}
