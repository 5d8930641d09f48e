/*
 * Tree node whose value is a QuotedToken; it adds two fields and two private methods that return
 * null.
 */
package app.export.mathematica;

import app.math.token.QuotedToken;

public class NumNode extends ExprNode<QuotedToken> {
  public Boolean cachedFlag;
  protected LinkageError linkageError;
  public NumNode(QuotedToken quotedToken) {
    super(quotedToken);
  }

  private IllegalAccessException getAccessError() {
    return null;
  }

  private RuntimeException getRuntimeError() {
    return null;
  }
}
