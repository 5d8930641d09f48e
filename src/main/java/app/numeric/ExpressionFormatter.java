/*
 * Final package-private class whose format method returns null for any arguments.
 */
package app.numeric;

import java.security.AlgorithmParameters;

final class ExpressionFormatter {

  public Appendable format(String expression, StringBuilder sb, AlgorithmParameters parameters, Compiler compiler) {
    return null;
  }
}
