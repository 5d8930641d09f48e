/*
 * Lists the ways an operator binds its operands; renaming a constant would stop valueOf from
 * reading values saved under the old name.
 */
package math.expr.core;

/**
 * How an operator binds to its operands. Saved under name() and read back with valueOf.
 */
public enum Associativity {
	NONE, LEFT_ASSOCIATIVE, RIGHT_ASSOCIATIVE, PREFIX, POSTFIX
}
