/*
 * Empty class with no fields, methods or constructors declared.
 */
package calc.result2;

public class NoOpHolder {
}
