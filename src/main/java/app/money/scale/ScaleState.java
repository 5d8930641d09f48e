/*
 * Abstract package-private base holding one volatile Cloneable reference, so writes are visible
 * across threads.
 */
package app.money.scale;

abstract class ScaleState {
    volatile Cloneable cloneable;
}
