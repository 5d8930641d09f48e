/*
 * Holds one package-visible static raw Iterable field that this class never assigns.
 */
package calc.render;

public class IterableHolder {
    static Iterable items;
}
