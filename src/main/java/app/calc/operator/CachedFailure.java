/*
 * Abstract holder of one Throwable in a volatile field, so other threads see writes.
 */
package app.calc.operator;

abstract class CachedFailure {
    volatile Throwable failure;
}
