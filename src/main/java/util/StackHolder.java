/*
 * Exposes one public raw Stack field with no initializer, so it starts null.
 */
package util;

import java.util.Stack;

abstract class StackHolder {
  public Stack history;
}
